package com.itheima.wheelpicker;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int WheelArrayDefault = 2130903040;
        public static final int WheelArrayWeek = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static final int wheel_atmospheric = 2130969907;
        public static final int wheel_curtain = 2130969908;
        public static final int wheel_curtain_color = 2130969909;
        public static final int wheel_curved = 2130969910;
        public static final int wheel_cyclic = 2130969911;
        public static final int wheel_data = 2130969912;
        public static final int wheel_indicator = 2130969913;
        public static final int wheel_indicator_color = 2130969914;
        public static final int wheel_indicator_size = 2130969915;
        public static final int wheel_item_align = 2130969916;
        public static final int wheel_item_space = 2130969917;
        public static final int wheel_item_text_color = 2130969918;
        public static final int wheel_item_text_size = 2130969919;
        public static final int wheel_maximum_width_text = 2130969920;
        public static final int wheel_maximum_width_text_position = 2130969921;
        public static final int wheel_same_width = 2130969922;
        public static final int wheel_selected_item_position = 2130969923;
        public static final int wheel_selected_item_text_color = 2130969924;
        public static final int wheel_visible_item_count = 2130969925;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 2131165184;
        public static final int WheelItemSpace = 2131165185;
        public static final int WheelItemTextSize = 2131165186;
        public static final int WheelMargins = 2131165187;

        private dimen() {
        }
    }

    public static final class id {
        public static final int center = 2131362464;
        public static final int left = 2131363553;
        public static final int right = 2131364207;
        public static final int wheel_date_picker_day = 2131365041;
        public static final int wheel_date_picker_day_tv = 2131365042;
        public static final int wheel_date_picker_month = 2131365043;
        public static final int wheel_date_picker_month_tv = 2131365044;
        public static final int wheel_date_picker_year = 2131365045;
        public static final int wheel_date_picker_year_tv = 2131365046;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_wheel_date_picker = 2131558756;

        private layout() {
        }
    }

    public static final class string {
        public static final int Day = 2131886080;
        public static final int Month = 2131886081;
        public static final int Year = 2131886082;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] WheelPicker = new int[]{2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925};
        public static final int WheelPicker_wheel_atmospheric = 0;
        public static final int WheelPicker_wheel_curtain = 1;
        public static final int WheelPicker_wheel_curtain_color = 2;
        public static final int WheelPicker_wheel_curved = 3;
        public static final int WheelPicker_wheel_cyclic = 4;
        public static final int WheelPicker_wheel_data = 5;
        public static final int WheelPicker_wheel_indicator = 6;
        public static final int WheelPicker_wheel_indicator_color = 7;
        public static final int WheelPicker_wheel_indicator_size = 8;
        public static final int WheelPicker_wheel_item_align = 9;
        public static final int WheelPicker_wheel_item_space = 10;
        public static final int WheelPicker_wheel_item_text_color = 11;
        public static final int WheelPicker_wheel_item_text_size = 12;
        public static final int WheelPicker_wheel_maximum_width_text = 13;
        public static final int WheelPicker_wheel_maximum_width_text_position = 14;
        public static final int WheelPicker_wheel_same_width = 15;
        public static final int WheelPicker_wheel_selected_item_position = 16;
        public static final int WheelPicker_wheel_selected_item_text_color = 17;
        public static final int WheelPicker_wheel_visible_item_count = 18;

        private styleable() {
        }
    }
}
