/*
 * Models a VML group: an element that holds child elements in insertion order. Its outline is the
 * union of its children's outlines, and its markup wraps each child's markup inside a group tag.
 * Children come from addChild, which the exporter calls while walking a group shape.
 */
package com.tf.drawing.vml.model;

import com.tf.drawing.DrawingShape;
import com.tf.drawing.vml.parser.VmlTag;

import java.awt.geom.Area;

public class GroupElement extends VmlElement {
	/**
	 * Null until the first child is added; getChildCount reports 0 in that case.
	 */
	private VmlElement[] children;

	public GroupElement(DrawingShape dShape) {
		super(dShape);
	}

	public int getChildCount() {
		return children != null ? children.length : 0;
	}

	public VmlElement[] getChildren() {
		return children;
	}

	/**
	 * Returns null for an index outside the range rather than throwing.
	 */
	public VmlElement getChild(int index) {
		if (children != null) {
			if (index >= 0 && index < children.length) {
				return children[index];
			}
		}

		return null;
	}

	/**
	 * Null elements are ignored. Each add copies into a new array one slot longer, so with three
	 * children a fourth add makes a four-slot array with the new child last.
	 */
	public void addChild(VmlElement element) {
		if (element == null)
			return;

		if (children == null) {
			children = new VmlElement[1];
			children[0] = element;
		} else {
			VmlElement[] src, dst;
			src = children;
			dst = new VmlElement[src.length + 1];

			System.arraycopy(src, 0, dst, 0, src.length);
			dst[src.length] = element;
			children = dst;
		}
	}

	// union of the children's outlines
	public Area getOutline() {
		// With no children the result is null. With children whose outlines are all null, the
		// result is an empty Area.
		if (children != null) {
			Area outline = new Area();
			for (int i = 0; i < children.length; i++) {
				Area childOutline = getChild(i).getOutline();
				if (childOutline != null) {
					outline.add(childOutline);
				}
			}

			return outline;
		}

		return null;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[Group:").append(describeFields()).append("\n");
		sb.append("GroupElement................\n");
		if (children == null) {
			sb.append("null");
		} else {
			for (int i = 0; i < children.length; i++) {
				sb.append(i).append(" = ").append(children[i]).append("\n");
			}
		}
		sb.append("............................");

		sb.append("]");

		return sb.toString();
	}

	protected String extraAttributes() {
		return "";
	}

	protected String trailingContent() {
		return "";
	}

	public String toXml() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n<").append(VmlTag.GROUP)
				.append(getIdentity().toXmlAttributes()).append(" ")
				.append(extraAttributes()).append(">");
		// getChildCount is 0 while children is still null. Null child text is skipped.
		for (int i = 0; i < getChildCount(); ++i) {
			String childText = children[i].toXml();
			if (childText != null) {
				sb.append("\n").append(childText);
			}
		}
		// Trailing content is written even when it is empty, so the default output ends with a
		// blank line before the closing tag.
		sb.append("\n").append(trailingContent());

		sb.append("\n</").append(VmlTag.GROUP).append(">");

		return sb.toString();
	}
}
