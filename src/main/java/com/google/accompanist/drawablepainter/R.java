package com.google.accompanist.drawablepainter;

/**
 * Convenience class that holds all resource identifiers.
 */
public final class R
{

    private R()
    {}

    public static final class id
    {

        private id()
        {}

        public static final int accessibility_custom_action_0 = 0x7f080026;
        public static final int accessibility_custom_action_1 = 0x7f080027;

        public static final int accessibility_custom_action_10 = 0x7f080028;

        public static final int accessibility_custom_action_11 = 0x7f080029;

        public static final int accessibility_custom_action_12 = 0x7f08002a;

        public static final int accessibility_custom_action_13 = 0x7f08002b;

        public static final int accessibility_custom_action_14 = 0x7f08002c;

        public static final int accessibility_custom_action_15 = 0x7f08002d;

        public static final int accessibility_custom_action_16 = 0x7f08002e;

        public static final int accessibility_custom_action_17 = 0x7f08002f;

        public static final int accessibility_custom_action_18 = 0x7f080030;

        public static final int accessibility_custom_action_19 = 0x7f080031;

        public static final int accessibility_custom_action_2 = 0x7f080032;

        public static final int accessibility_custom_action_20 = 0x7f080033;

        public static final int accessibility_custom_action_21 = 0x7f080034;

        public static final int accessibility_custom_action_22 = 0x7f080035;

        public static final int accessibility_custom_action_23 = 0x7f080036;

        public static final int accessibility_custom_action_24 = 0x7f080037;

        public static final int accessibility_custom_action_25 = 0x7f080038;

        public static final int accessibility_custom_action_26 = 0x7f080039;

        public static final int accessibility_custom_action_27 = 0x7f08003a;

        public static final int accessibility_custom_action_28 = 0x7f08003b;

        public static final int accessibility_custom_action_29 = 0x7f08003c;

        public static final int accessibility_custom_action_3 = 0x7f08003d;

        public static final int accessibility_custom_action_30 = 0x7f08003e;

        public static final int accessibility_custom_action_31 = 0x7f08003f;
        public static final int accessibility_custom_action_4 = 0x7f080040;

        public static final int accessibility_custom_action_5 = 0x7f080041;
        public static final int accessibility_custom_action_6 = 0x7f080042;

        public static final int accessibility_custom_action_7 = 0x7f080043;

        public static final int accessibility_custom_action_8 = 0x7f080044;

        public static final int accessibility_custom_action_9 = 0x7f080045;

        public static final int androidx_compose_ui_view_composition_context = 0x7f080065;

        public static final int compose_view_saveable_id_tag = 0x7f0800ba;

        public static final int hide_in_inspector_tag = 0x7f080116;

        public static final int inspection_slot_table_set = 0x7f080126;
        public static final int wrapped_composition_tag = 0x7f0802bc;
    }



    public static final class string
    {

        private string()
        {}

        public static final int close_drawer = 0x7f0e003c;
        public static final int close_sheet = 0x7f0e003d;
        public static final int default_error_message = 0x7f0e0045;
        public static final int in_progress = 0x7f0e0066;
        public static final int indeterminate = 0x7f0e0067;

        public static final int navigation_menu = 0x7f0e00b2;

        public static final int not_selected = 0x7f0e00b4;
        public static final int off = 0x7f0e00b5;
        public static final int on = 0x7f0e00b8;

        public static final int selected = 0x7f0e00d2;

        public static final int tab = 0x7f0e00ff;

        public static final int template_percent = 0x7f0e0100;
    }



    public static final class style
    {

        private style()
        {}

        public static final int DialogWindowTheme = 0x7f0f00ea;
    }
}
