/*
 * Maps lower-case names to the VmlTag and VmlAttribute constants. Both tables are built once in
 * the static initializer, keyed by each constant's toString. Every lookup lower-cases its input
 * first, so it can match only constants whose toString is lower-case. Unknown names return a fresh
 * placeholder instead of null, and hasTag or hasAttribute tells the two cases apart.
 */
package com.tf.drawing.vml.parser;

import java.util.Hashtable;

public class VmlNameLookup {
    private static final Hashtable tagsByName;
    private static final Hashtable attributesByName;

    static {
        tagsByName = new Hashtable();
        for (int i = 0; i < VmlTag.TAGS.length; i++) {
            // If two constants share a toString, the later one in the array replaces the earlier
            // one in the table.
            tagsByName.put(VmlTag.TAGS[i].toString(), VmlTag.TAGS[i]);
        }

        attributesByName = new Hashtable();
        for (int i = 0; i < VmlAttribute.ATTRIBUTES.length; i++) {
            attributesByName.put(VmlAttribute.ATTRIBUTES[i].toString(),
                    VmlAttribute.ATTRIBUTES[i]);
        }
    }

    public static VmlTag[] getTags() {
        VmlTag[] tags = new VmlTag[VmlTag.TAGS.length];
        // Callers get a new array, so changing its slots leaves TAGS unchanged, though the
        // elements are shared.
        System.arraycopy(VmlTag.TAGS, 0, tags, 0, VmlTag.TAGS.length);
        return tags;
    }

    public static VmlTag getTag(String tag) {
        // A null argument throws NullPointerException here, before any lookup.
        tag = tag.toLowerCase();
        Object o = tagsByName.get(tag);
        if (o == null) {
            // A new object is made on each call and never added to the table. For example,
            // getTag("FOO") returns a tag named "Unknown Tag : foo".
            return new VmlTag("Unknown Tag : " + tag);

        } else {
            return (VmlTag) o;
        }
    }

    public static boolean hasTag(String tag) {
        tag = tag.toLowerCase();
        Object o = tagsByName.get(tag);
        if (o == null)
            return false;
        else
            return true;
    }

    public static VmlAttribute[] getAttributes() {
        VmlAttribute[] attributes = new VmlAttribute[VmlAttribute.ATTRIBUTES.length];
        System.arraycopy(VmlAttribute.ATTRIBUTES, 0, attributes, 0, VmlAttribute.ATTRIBUTES.length);
        return attributes;
    }

    public static VmlAttribute getAttribute(String attribute) {
        attribute = attribute.toLowerCase();
        Object o = attributesByName.get(attribute);
        if (o == null) {
            // Like getTag, this returns a new, unregistered placeholder, here named "Unknown
            // Attribute : " followed by the lower-cased name.
            return new VmlAttribute("Unknown Attribute : " + attribute);

        } else {
            return (VmlAttribute) o;
        }
    }

    public static boolean hasAttribute(String attribute) {
        attribute = attribute.toLowerCase();
        Object o = attributesByName.get(attribute);
        if (o == null)
            return false;
        else
            return true;
    }
}
