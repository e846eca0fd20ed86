package androidx.cardview;

/**
 * Convenience class that holds all resource identifiers.
 */
public final class R
{

    private R()
    {}

    public static final class attr
    {

        private attr()
        {}

        public static final int cardBackgroundColor = 0x7f0100a3;

        public static final int cardCornerRadius = 0x7f0100a4;

        public static final int cardElevation = 0x7f0100a5;

        public static final int cardMaxElevation = 0x7f0100a7;

        public static final int cardPreventCornerOverlap = 0x7f0100a8;

        public static final int cardUseCompatPadding = 0x7f0100a9;

        public static final int cardViewStyle = 0x7f0100aa;
        public static final int contentPadding = 0x7f010115;

        public static final int contentPaddingBottom = 0x7f010116;
        public static final int contentPaddingLeft = 0x7f010118;
        public static final int contentPaddingRight = 0x7f010119;
        public static final int contentPaddingTop = 0x7f01011b;
    }



    public static final class color
    {

        private color()
        {}

        public static final int cardview_dark_background = 0x7f05002f;
        public static final int cardview_light_background = 0x7f050030;
        public static final int cardview_shadow_end_color = 0x7f050031;
        public static final int cardview_shadow_start_color = 0x7f050032;
    }



    public static final class dimen
    {

        private dimen()
        {}

        public static final int cardview_compat_inset_shadow = 0x7f060055;
        public static final int cardview_default_elevation = 0x7f060056;

        public static final int cardview_default_radius = 0x7f060057;
    }



    public static final class style
    {

        private style()
        {}

        public static final int Base_CardView = 0x7f0f0010;
        public static final int CardView = 0x7f0f00e7;
        public static final int CardView_Dark = 0x7f0f00e8;
        public static final int CardView_Light = 0x7f0f00e9;
    }



    public static final class styleable
    {

        private styleable()
        {}

        public static final int[] CardView = { 0x0101013f, 0x01010140,
            0x7f0100a3, 0x7f0100a4, 0x7f0100a5, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9, 0x7f010115, 0x7f010116, 0x7f010118,
            0x7f010119, 0x7f01011b };
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
    }
}
