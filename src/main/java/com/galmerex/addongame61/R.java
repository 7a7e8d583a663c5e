package com.galmerex.addongame61;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int green = 0x7f050067;
        public static final int grey = 0x7f050068;
        public static final int ic_launcher_background = 0x7f05006b;
        public static final int purple_200 = 0x7f0502e5;
        public static final int purple_500 = 0x7f0502e6;
        public static final int purple_700 = 0x7f0502e7;
        public static final int teal_200 = 0x7f0502f4;
        public static final int teal_700 = 0x7f0502f5;
        public static final int white = 0x7f0502f8;

        private color() {}
    }

    public static final class drawable {
        public static final int background = 0x7f07007a;
        public static final int btn_bg = 0x7f07007b;
        public static final int ic_launcher_background = 0x7f0700a2;
        public static final int ic_launcher_foreground = 0x7f0700a3;
        public static final int image_icon = 0x7f0700ac;
        public static final int ss0 = 0x7f0700f4;
        public static final int ss1 = 0x7f0700f5;
        public static final int ss2 = 0x7f0700f6;
        public static final int ss4 = 0x7f0700f7;
        public static final int ss5 = 0x7f0700f8;
        public static final int ss6 = 0x7f0700f9;

        private drawable() {}
    }

    public static final class font {
        public static final int minecraft_bold = 0x7f080000;
        public static final int minecraft_regular = 0x7f080001;

        private font() {}
    }

    public static final class id {
        public static final int ivIcon = 0x7f0900e6;
        public static final int ivImage = 0x7f0900e7;
        public static final int llAddons = 0x7f0900f5;
        public static final int llBack = 0x7f0900f6;
        public static final int llBonusMods = 0x7f0900f7;
        public static final int llCancel = 0x7f0900f8;
        public static final int llDownload = 0x7f0900f9;
        public static final int llHowTo = 0x7f0900fa;
        public static final int llMod1 = 0x7f0900fb;
        public static final int llMod10 = 0x7f0900fc;
        public static final int llMod11 = 0x7f0900fd;
        public static final int llMod12 = 0x7f0900fe;
        public static final int llMod2 = 0x7f0900ff;
        public static final int llMod3 = 0x7f090100;
        public static final int llMod4 = 0x7f090101;
        public static final int llMod5 = 0x7f090102;
        public static final int llMod6 = 0x7f090103;
        public static final int llMod7 = 0x7f090104;
        public static final int llMod8 = 0x7f090105;
        public static final int llMod9 = 0x7f090106;
        public static final int llNext = 0x7f090107;
        public static final int llPart1 = 0x7f090108;
        public static final int llPart10 = 0x7f090109;
        public static final int llPart11 = 0x7f09010a;
        public static final int llPart12 = 0x7f09010b;
        public static final int llPart13 = 0x7f09010c;
        public static final int llPart14 = 0x7f09010d;
        public static final int llPart15 = 0x7f09010e;
        public static final int llPart2 = 0x7f09010f;
        public static final int llPart3 = 0x7f090110;
        public static final int llPart4 = 0x7f090111;
        public static final int llPart5 = 0x7f090112;
        public static final int llPart6 = 0x7f090113;
        public static final int llPart7 = 0x7f090114;
        public static final int llPart8 = 0x7f090115;
        public static final int llPart9 = 0x7f090116;
        public static final int llPreview = 0x7f090117;
        public static final int tvDesc = 0x7f090200;
        public static final int tvExit = 0x7f090201;

        private id() {}
    }

    public static final class layout {
        public static final int activity_how_to = 0x7f0c001c;
        public static final int activity_image = 0x7f0c001d;
        public static final int activity_main = 0x7f0c001e;
        public static final int activity_mod = 0x7f0c001f;
        public static final int activity_part = 0x7f0c0020;
        public static final int activity_splash = 0x7f0c0021;
        public static final int ad_loading = 0x7f0c0022;
        public static final int dialog_notify = 0x7f0c0033;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;

        private mipmap() {}
    }

    public static final class raw {
        public static final int bg_sound = 0x7f100000;
        public static final int btn_click = 0x7f100001;

        private raw() {}
    }

    public static final class string {
        public static final int addons = 0x7f11001c;
        public static final int alert = 0x7f11001d;
        public static final int alert_msg = 0x7f11001e;
        public static final int app_name = 0x7f110020;
        public static final int back = 0x7f110022;
        public static final int bonus_mods = 0x7f110023;
        public static final int cancel = 0x7f11002a;
        public static final int click_to_download = 0x7f11002f;
        public static final int denied_permission = 0x7f110042;
        public static final int download = 0x7f110043;
        public static final int download1 = 0x7f110044;
        public static final int download_btn = 0x7f110045;
        public static final int exit = 0x7f110048;
        public static final int how_to = 0x7f11004d;
        public static final int how_to_shows = 0x7f11004e;
        public static final int mod1 = 0x7f110076;
        public static final int mod10 = 0x7f110077;
        public static final int mod11 = 0x7f110078;
        public static final int mod12 = 0x7f110079;
        public static final int mod2 = 0x7f11007a;
        public static final int mod3 = 0x7f11007b;
        public static final int mod4 = 0x7f11007c;
        public static final int mod5 = 0x7f11007d;
        public static final int mod6 = 0x7f11007e;
        public static final int mod7 = 0x7f11007f;
        public static final int mod8 = 0x7f110080;
        public static final int mod9 = 0x7f110081;
        public static final int next = 0x7f1100c0;
        public static final int no = 0x7f1100c1;
        public static final int paragraph = 0x7f1100c2;
        public static final int part1 = 0x7f1100c3;
        public static final int part10 = 0x7f1100c4;
        public static final int part11 = 0x7f1100c5;
        public static final int part12 = 0x7f1100c6;
        public static final int part13 = 0x7f1100c7;
        public static final int part14 = 0x7f1100c8;
        public static final int part15 = 0x7f1100c9;
        public static final int part2 = 0x7f1100ca;
        public static final int part3 = 0x7f1100cb;
        public static final int part4 = 0x7f1100cc;
        public static final int part5 = 0x7f1100cd;
        public static final int part6 = 0x7f1100ce;
        public static final int part7 = 0x7f1100cf;
        public static final int part8 = 0x7f1100d0;
        public static final int part9 = 0x7f1100d1;
        public static final int permissions_required = 0x7f1100d7;
        public static final int preview = 0x7f1100d8;
        public static final int settings = 0x7f1100dd;

        private string() {}
    }

    public static final class style {
        public static final int Theme_MCPEMOD = 0x7f12021e;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;

        private xml() {}
    }
}
