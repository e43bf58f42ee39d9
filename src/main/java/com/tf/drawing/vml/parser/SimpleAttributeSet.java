/*
 * A Hashtable-backed mutable attribute map with fallback lookup: getAttribute checks the local
 * table, then a resolve parent stored under AttributeKeys.RESOLVE_PARENT. The parent is an
 * ordinary entry, so it is counted by size, listed by keys, and copied by clone. Equality compares
 * sizes and then each of the other set's values through getAttribute. Cloning copies the table but
 * shares the keys and values.
 */
package com.tf.drawing.vml.parser;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class SimpleAttributeSet implements MutableAttributeSet, Serializable, Cloneable {
    public static final AttributeSet EMPTY_ATTRIBUTES = new EmptyAttributeSet();

    /**
     * Default serialization writes this table; its keys read back as the same constants.
     */
    private Hashtable attributes;

    public SimpleAttributeSet() {
        // The initial Hashtable capacity is 3, and the table grows as needed.
        attributes = new Hashtable(3);
    }

    public SimpleAttributeSet(AttributeSet source) {
        this();
        // Copies every key from source, including its RESOLVE_PARENT entry if it has one, so the
        // copy keeps the same parent chain.
        addAttributes(source);
    }

    public boolean isEmpty() {
        return attributes.isEmpty();
    }

    public int size() {
        return attributes.size();
    }

    public boolean containsKey(Object key) {
        return attributes.containsKey(key);
    }

    public boolean isEqualSet(AttributeSet other) {
        // Because getAttribute falls back to the parent, sets can be equal without matching
        // locally. For example, other {a=1} and this {RESOLVE_PARENT=p}, where p holds a=1, both
        // have size 1, and a resolves to 1 in both, so the result is true.
        return size() == other.size() && this.containsAttributes(other);
    }

    public AttributeSet copy() {
        return (AttributeSet) this.clone();
    }

    public Enumeration keys() {
        return attributes.keys();
    }

    public Object getAttribute(Object key) {
        // A Hashtable cannot hold null values, so null here always means the key is absent
        // locally.
        Object value = attributes.get(key);
        if (value == null) {
            // The key wasn't locally found, so check in the resolve parent.
            AttributeSet resolveParent = getResolveParent();
            if (resolveParent != null) {
                value = resolveParent.getAttribute(key);
            }
        }
        return value;
    }

    public boolean isAttributeEqual(Object key, Object attrVal) {
        // attrVal must be non-null, because equals is called on it.
        return attrVal.equals(getAttribute(key));
    }

    public boolean containsAttributes(AttributeSet other) {
        boolean result = true;
        Enumeration keys = other.keys();
        while (result && keys.hasMoreElements()) {
            Object keyName = keys.nextElement();
            // Stops at the first mismatch. Every value in other must be non-null.
            result = other.getAttribute(keyName).equals(getAttribute(keyName));
        }

        return result;
    }


    public void setAttribute(Object key, Object value) {
        // Replaces any existing value for the key. Hashtable.put throws NullPointerException for a
        // null key or value.
        attributes.put(key, value);
    }

    public void addAttributes(AttributeSet other) {
        Enumeration keys = other.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            this.setAttribute(key, other.getAttribute(key));
        }
    }

    public void removeAttribute(Object key) {
        attributes.remove(key);
    }


    public void removeAttributeNames(Enumeration names) {
        while (names.hasMoreElements()) {
            removeAttribute(names.nextElement());
        }
    }

    public void removeEqualAttributes(AttributeSet attrSet) {
        if (attrSet == this) {
            // Comparing a set with itself clears everything, including the resolve parent entry.
            attributes.clear();

        } else {
            Enumeration keys = attrSet.keys();
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                // A key is removed only when both values are equal. Because this side goes through
                // getAttribute, a parent value can match, but removeAttribute touches only the
                // local table.
                if (attrSet.getAttribute(key).equals(getAttribute(key))) {
                    removeAttribute(key);
                }
            }
        }
    }


    public AttributeSet getResolveParent() {
        return (AttributeSet) attributes.get(AttributeKeys.RESOLVE_PARENT);
    }


    public void setResolveParent(AttributeSet parent) {
        setAttribute(AttributeKeys.RESOLVE_PARENT, parent);
    }


    public Object clone() {
        SimpleAttributeSet copy;

        try {
            copy = (SimpleAttributeSet) super.clone();
            // Only the table is duplicated, so the copy shares value objects, including the
            // resolve parent, with the original.
            copy.attributes = (Hashtable) attributes.clone();
        }
        catch (CloneNotSupportedException ex) {
            copy = null;
        }

        return copy;
    }

    public int hashCode() {
        return attributes.hashCode();
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof AttributeSet) {
            return this.isEqualSet((AttributeSet) obj);
        } else {
            return false;
        }
    }


    public String toString() {
        // Nested AttributeSet values, such as the resolve parent, print as their NAME attribute
        // instead of being expanded. Entries appear in Hashtable enumeration order.
        String string = "";
        Enumeration keys = this.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object value = this.getAttribute(key);
            if (value instanceof AttributeSet) {
                AttributeSet attrSet = (AttributeSet) value;
                Object nameAttr = attrSet.getAttribute(AttributeKeys.NAME);
                string += (key + "=**AttributeSet[" + nameAttr + "]** ");
            } else {
                string += (key + "=" + value + " ");
            }
        }

        return string;
    }

    // Lazily creates the shared empty enumeration.
    private static Enumeration getEmptyEnumeration() {
        // Created on the first call and reused after that.
        if (emptyEnumeration == null) {
            emptyEnumeration = new EmptyEnumeration();
        }
        return emptyEnumeration;
    }

    static Enumeration getSharedEmptyEnumeration() {
        return getEmptyEnumeration();
    }

    private static Enumeration emptyEnumeration;
}
