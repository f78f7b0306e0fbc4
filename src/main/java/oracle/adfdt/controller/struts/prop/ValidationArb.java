package oracle.adfdt.controller.struts.prop;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle of validation messages for Struts config properties, indexed by number. The
 * static bundle is loaded by this class's name through BundleLoader, and the static getters
 * delegate to it. The int constants below are the indexes into the contents array, so a message
 * and its constant must stay at the same position. For example, getString(DOUBLE_SLASH) reads
 * entry 5, "Path attribute cannot contain '//'."
 */
public final class ValidationArb extends ArrayResourceBundle {

    /**
     * Loaded once when the class initialises; every static getter reads this bundle rather than
     * the contents array directly.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle) BundleLoader.getBundle(ValidationArb.class.getName(), ValidationArb.class.getClassLoader());

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Returns the array that the bundle indexes; the position in the array is the message id.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * The id must be one of the constants below; it is used directly as an index into the bundle's
     * entries.
     */
    public static String getString(int id) {
        return resources.getStringImpl(id);
    }

    public static char getChar(int id) {
        return resources.getCharImpl(id);
    }

    public static Integer getInteger(int id) {
        return resources.getIntegerImpl(id);
    }

    private static final Object[] contents = {

        /* 0 */ "Exactly one of forward, include, or type attributes must be specified.", //$NON-NLS-1$
        /* 1 */ "Another message-resources element with this key already exists.", //$NON-NLS-1$
        /* 2 */ "Another message-resources element with null key already exists.", //$NON-NLS-1$
        /* 3 */ "Path is a required attribute of an action\n and cannot be empty.", //$NON-NLS-1$
        /* 4 */ "Another action element with this path already exists.", //$NON-NLS-1$
        /* 5 */ "Path attribute cannot contain '//'.", //$NON-NLS-1$
        /* 6 */ "Path attribute cannot be a single '/'.", //$NON-NLS-1$
        /* 7 */ "Name is a required attribute of a form-bean\n and cannot be empty.", //$NON-NLS-1$
        /* 8 */ "Another form-bean element with this name already exists.", //$NON-NLS-1$
        /* 9 */ "Name is a required attribute of a forward\n and cannot be empty.", //$NON-NLS-1$
        /* 10 */ "Another forward element with this name already exists.", //$NON-NLS-1$
        /* 11*/ "Property is a required attribute of a set-property\n and cannot be empty.", //$NON-NLS-1$
        /* 12*/ "Another set-property element for this property already exists.", //$NON-NLS-1$
        /* 13*/ "The maximum file size should be a number, or a number followed by a K, M, or G,\n which are interpreted to mean kilobytes, megabytes, or gigabytes, respectively.", //$NON-NLS-1$
        
    };

    /**
     * Each constant is the array position of its message. For example, SINGLE_SLASH = 6 selects
     * "Path attribute cannot be a single '/'."
     */
    public static final int EXCLUSIVE_FORWARD_INCLUDE_TYPE       = 0;
    public static final int UNIQUE_KEY                           = 1;
    public static final int NULL_KEY                             = 2;
    public static final int EMPTY_PATH                           = 3;
    public static final int UNIQUE_PATH                          = 4;
    public static final int DOUBLE_SLASH                         = 5;
    public static final int SINGLE_SLASH                         = 6;
    public static final int EMPTY_FORM_BEAN_NAME                 = 7;
    public static final int UNIQUE_FORM_BEAN_NAME                = 8;
    public static final int EMPTY_FORWARD_NAME                   = 9;
    public static final int UNIQUE_FORWARD_NAME                  = 10;
    public static final int EMPTY_PROPERTY                       = 11;
    public static final int UNIQUE_PROPERTY                      = 12;
    /**
     * The highest index, matching the last entry in contents.
     */
    public static final int WRONG_FILE_SIZE_FORMAT               = 13;

}
