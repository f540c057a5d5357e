package com.miverel.esafeme_picture;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */
public final class R {
    public static final class anim {
        public static final int flip_horizontal_in=0x7f030000;
        public static final int flip_horizontal_out=0x7f030001;
        public static final int overlap_up_in=0x7f030002;
        public static final int overlap_up_out=0x7f030003;
        public static final int separate_down_in=0x7f030004;
        public static final int separate_down_out=0x7f030005;
        public static final int slide_left_in=0x7f030006;
        public static final int slide_left_out=0x7f030007;
        public static final int slide_right_in=0x7f030008;
        public static final int slide_right_out=0x7f030009;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int background_1=0x7f020000;
        public static final int i_c_o_n_e________0=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int ok_2=0x7f020003;
        public static final int photo_3=0x7f020004;
        public static final int picture_4=0x7f020005;
        public static final int poubelle_5=0x7f020006;
        public static final int rotationdroite_6=0x7f020007;
        public static final int rotationgauche_7=0x7f020008;
    }
    public static final class raw {
        public static final int build_info=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int Holo_Dark_NoActionBar=0x7f060002;
        public static final int Holo_Light_NoActionBar=0x7f060001;
        public static final int Holo_Light_TitleBarText=0x7f060000;
    }
}
