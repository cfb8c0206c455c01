package com.calrelio.widget.areapicker;

public final class R {
    public static final class color {
        public static final int province_line_border=0x7f080006;
    }
    public static final class dimen {

        public static final int activity_horizontal_margin=0x7f090014;
        public static final int activity_vertical_margin=0x7f090015;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020228;
        public static final int wheel_bg=0x7f0203d8;
        public static final int wheel_val=0x7f0203d9;
    }
    public static final class id {

        public static final int action_settings=0x7f0604fb;
        public static final int btn_confirm=0x7f0601e6;
        public static final int id_city=0x7f060280;
        public static final int id_district=0x7f060281;
        public static final int id_province=0x7f06027f;
    }
    public static final class layout {
        public static final int activity_main=0x7f03006d;
        public static final int areapicker=0x7f0300bd;
    }
    public static final class menu {
        public static final int main=0x7f0e0002;
    }
    public static final class string {
        public static final int action_settings=0x7f0b0015;
        public static final int app_name=0x7f0b0013;
        public static final int hello_world=0x7f0b0014;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0c0059;
        public static final int AppTheme=0x7f0c005a;
    }
}
