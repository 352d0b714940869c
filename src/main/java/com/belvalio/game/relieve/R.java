package com.belvalio.game.relieve;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent=0x7f04003c;
        public static final int colorPrimary=0x7f04003d;
        public static final int colorPrimaryDark=0x7f04003e;

        private color() {}
    }
    public static final class drawable {
        public static final int ic_launcher_background=0x7f0600b9;
        public static final int ic_launcher_foreground=0x7f0600ba;
        public static final int icon=0x7f0600bc;
        public static final int logo_splash1=0x7f0600bd;
        public static final int xa_bg_launcher=0x7f0601bb;
        public static final int xa_bg_launcher_lang=0x7f0601bc;
        public static final int xa_bg_launcher_logo=0x7f0601bd;

        private drawable() {}
    }
    public static final class id {
        public static final int imageView=0x7f07008f;

        private id() {}
    }
    public static final class layout {
        public static final int xa_sdk_launch_activity=0x7f0a00bd;

        private layout() {}
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f0c0000;
        public static final int ic_launcher_round=0x7f0c0001;
        public static final int xa_icon_launcher=0x7f0c0042;

        private mipmap() {}
    }
    public static final class string {
        public static final int app_name=0x7f0e001d;
        public static final int done=0x7f0e0036;
        public static final int go=0x7f0e0043;
        public static final int next=0x7f0e005e;
        public static final int search=0x7f0e0079;
        public static final int send=0x7f0e007c;
        public static final int xa_app_name=0x7f0e0105;

        private string() {}
    }
    public static final class style {
        public static final int Theme_renvilin_WelcomeTheme=0x7f0f0116;

        private style() {}
    }
}
