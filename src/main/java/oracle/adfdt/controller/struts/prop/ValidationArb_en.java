package oracle.adfdt.controller.struts.prop;

import oracle.ide.util.ArrayResourceBundle;

/**
 * English variant of the validation message bundle, following the _en suffix naming used for
 * locale-specific resource bundles. It has no accessors of its own; code in this document reads
 * messages through ValidationArb.getString. Its entries must sit at the same positions as
 * ValidationArb's, because callers pass ValidationArb's constants as indexes.
 */
public final class ValidationArb_en extends ArrayResourceBundle {


    /**
     * Returns the array that the bundle indexes by message id.
     */
    protected Object[] getContents() {
        return contents;
    }



    /**
     * The same messages in the same order as ValidationArb. Moving an entry here would show a
     * different message for the same id.
     */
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
     * These mirror ValidationArb's indexes, so each value must equal its message's position in
     * contents, for example EMPTY_PATH = 3.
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
     * The last index, matching the final entry of contents.
     */
    public static final int WRONG_FILE_SIZE_FORMAT               = 13;

}
