package com.tf.drawing;

import java.util.HashMap;

/**
 * A set of properties, one value per key. getProperty (also named get and getValue) gives null for
 * a key never set; the typed getters of the subclasses give the key's default value instead.
 * Attachments carry objects beside the values, such as an image that has no image table.
 */
public class PropertyMap {

	private HashMap values = new HashMap();
	private HashMap attachments = new HashMap();
	private final boolean locked;

	public PropertyMap() {
		this(false);
	}

	/**
	 * A locked set is left unchanged by the colour-chooser binder.
	 */
	public PropertyMap(boolean locked) {
		this.locked = locked;
	}

	/**
	 * The set that holds a key; a shape hands some keys on to its fill, line and shadow sets.
	 */
	protected PropertyMap holderOf(PropertyKey key) {
		return this;
	}

	public Object getProperty(PropertyKey key) {
		return holderOf(key).values.get(key);
	}

	public Object get(PropertyKey key) {
		return getProperty(key);
	}

	public Object getValue(PropertyKey key) {
		return getProperty(key);
	}

	public boolean isSet(PropertyKey key) {
		return getProperty(key) != null;
	}

	public boolean isDefined(PropertyKey key) {
		return isSet(key);
	}

	public boolean hasProperty(PropertyKey key) {
		return isSet(key);
	}

	/**
	 * A null value unsets the key.
	 */
	public void setProperty(PropertyKey key, Object value) {
		if (value == null) {
			holderOf(key).values.remove(key);
		} else {
			holderOf(key).values.put(key, value);
		}
	}

	protected Object valueOf(PropertyKey key) {
		Object value = getProperty(key);
		return value != null ? value : key.getDefaultValue();
	}

	protected int intValue(PropertyKey key) {
		return ((Number) valueOf(key)).intValue();
	}

	protected double doubleValue(PropertyKey key) {
		return ((Number) valueOf(key)).doubleValue();
	}

	protected boolean booleanValue(PropertyKey key) {
		return ((Boolean) valueOf(key)).booleanValue();
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	/**
	 * Marks a set built only to be copied from; this part keeps no mark and treats it as any other.
	 */
	public void setTransient(boolean transientSet) {
	}

	public Object getAttachment(PropertyKey key) {
		return attachments.get(key);
	}

	public void setAttachment(PropertyKey key, Object attachment) {
		attachments.put(key, attachment);
	}

	/**
	 * Replaces every value and attachment with those of the source; a null source changes nothing.
	 */
	public void copyFrom(PropertyMap source) {
		if (source == null) {
			return;
		}
		values = new HashMap(source.values);
		attachments = new HashMap(source.attachments);
	}
}
