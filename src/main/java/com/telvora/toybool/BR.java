package com.telvora.toybool;

/**
 * Field ids used by data-binding generated classes. They are the same as com.telvora.base_lib.BR.
 */
public class BR
{

    /**
     * The data-binding ID for all layouts.
     */
    public static final int _all = 0;

    /**
     * Ids count up from 1 in name order, since 0 is reserved for _all.
     */
    public static final int adapter = 1;
    public static final int currentPos = 2;
    public static final int info = 3;

    public static final int pos = 4;
    public static final int position = 5;
    public static final int showDelete = 6;
}
