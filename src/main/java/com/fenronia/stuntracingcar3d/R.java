package com.fenronia.stuntracingcar3d;

public final class R {

    public static final class attr {
        public static final int antiAliasingType = 2130771976;
        public static final int bitsAlpha = 2130771973;
        public static final int bitsBlue = 2130771972;
        public static final int bitsDepth = 2130771974;
        public static final int bitsGreen = 2130771971;
        public static final int bitsRed = 2130771970;
        public static final int frameRate = 2130771968;
        public static final int isTransparent = 2130771969;
        public static final int multiSampleCount = 2130771975;
        public static final int renderMode = 2130771977;
    }

    public static final class drawable {
        public static final int bgsound = 2130837504;
        public static final int button = 2130837505;
        public static final int collision = 2130837506;
        public static final int com_iinmobi_adsdk_app_default_icon = 2130837507;
        public static final int com_iinmobi_adsdk_app_entrance_view_bg_one = 2130837508;
        public static final int com_iinmobi_adsdk_app_entrance_view_bg_three = 2130837509;
        public static final int com_iinmobi_adsdk_app_entrance_view_bg_two = 2130837510;
        public static final int com_iinmobi_adsdk_app_entrance_view_big_star = 2130837511;
        public static final int com_iinmobi_adsdk_app_entrance_view_diamond = 2130837512;
        public static final int com_iinmobi_adsdk_app_entrance_view_red_ring = 2130837513;
        public static final int com_iinmobi_adsdk_app_entrance_view_small_star = 2130837514;
        public static final int com_iinmobi_adsdk_arrow = 2130837515;
        public static final int com_iinmobi_adsdk_back = 2130837516;
        public static final int com_iinmobi_adsdk_close = 2130837517;
        public static final int com_iinmobi_adsdk_contine = 2130837518;
        public static final int com_iinmobi_adsdk_diamond = 2130837519;
        public static final int com_iinmobi_adsdk_download = 2130837520;
        public static final int com_iinmobi_adsdk_install = 2130837521;
        public static final int com_iinmobi_adsdk_loading_small = 2130837522;
        public static final int com_iinmobi_adsdk_open = 2130837523;
        public static final int com_iinmobi_adsdk_rating_bar = 2130837524;
        public static final int com_iinmobi_adsdk_reverse_anim = 2130837525;
        public static final int com_iinmobi_adsdk_rotating = 2130837526;
        public static final int com_iinmobi_adsdk_round = 2130837527;
        public static final int com_iinmobi_adsdk_star_empty = 2130837528;
        public static final int com_iinmobi_adsdk_star_full = 2130837529;
        public static final int com_iinmobi_adsdk_star_half = 2130837530;
        public static final int com_iinmobi_adsdk_stop = 2130837531;
        public static final int com_iinmobi_adsdk_top = 2130837532;
        public static final int icon = 2130837533;
    }

    public static final class raw {
        public static final int blend_add_fragment_shader = 2130968576;
        public static final int blend_screen_fragment_shader = 2130968577;
        public static final int blur_fragment_shader = 2130968578;
        public static final int car1 = 2130968579;
        public static final int car2 = 2130968580;
        public static final int car4 = 2130968581;
        public static final int car5 = 2130968582;
        public static final int car6 = 2130968583;
        public static final int city2 = 2130968584;
        public static final int color_threshold_shader = 2130968585;
        public static final int copy_fragment_shader = 2130968586;
        public static final int fog_fragment_shader = 2130968587;
        public static final int grey_scale_fragment_shader = 2130968588;
        public static final int minimal_vertex_shader = 2130968589;
        public static final int sepia_fragment_shader = 2130968590;
        public static final int vignette_fragment_shader = 2130968591;
    }

    public static final class string {
        public static final int Banner = 2131099661;
        public static final int INTERSTITIAL_ID = 2131099662;
        public static final int achievement_achiever = 2131099652;
        public static final int achievement_mater = 2131099650;
        public static final int achievement_pilot = 2131099649;
        public static final int achievement_ring_pilot = 2131099651;
        public static final int achievement_winner = 2131099653;
        public static final int app_id = 2131099648;
        public static final int app_name = 2131099655;
        public static final int gamehelper_app_misconfigured = 2131099658;
        public static final int gamehelper_license_failed = 2131099659;
        public static final int gamehelper_sign_in_failed = 2131099657;
        public static final int gamehelper_unknown_error = 2131099660;
        public static final int leaderboard_best_score = 2131099654;
        public static final int sign_in_to_upload_this_score = 2131099656;
    }

    public static final class id {
        public static final int RENDER_CONTINUOUS = 2131034115;
        public static final int RENDER_WHEN_DIRTY = 2131034114;
        public static final int addgame = 2131034155;
        public static final int adsdk_root_container = 2131034124;
        public static final int com_iinmobi_adsdk_app_details = 2131034137;
        public static final int com_iinmobi_adsdk_app_entrance_view = 2131034116;
        public static final int com_iinmobi_adsdk_app_entrance_view_bg_one = 2131034117;
        public static final int com_iinmobi_adsdk_app_entrance_view_bg_three = 2131034119;
        public static final int com_iinmobi_adsdk_app_entrance_view_bg_two = 2131034118;
        public static final int com_iinmobi_adsdk_app_entrance_view_big_star = 2131034121;
        public static final int com_iinmobi_adsdk_app_entrance_view_diamond = 2131034120;
        public static final int com_iinmobi_adsdk_app_entrance_view_red_ring = 2131034123;
        public static final int com_iinmobi_adsdk_app_entrance_view_small_star = 2131034122;
        public static final int com_iinmobi_adsdk_app_name = 2131034133;
        public static final int com_iinmobi_adsdk_app_percent_size = 2131034140;
        public static final int com_iinmobi_adsdk_app_progressbar = 2131034139;
        public static final int com_iinmobi_adsdk_app_size = 2131034136;
        public static final int com_iinmobi_adsdk_download_button = 2131034142;
        public static final int com_iinmobi_adsdk_download_rl = 2131034141;
        public static final int com_iinmobi_adsdk_download_show = 2131034134;
        public static final int com_iinmobi_adsdk_downloading_show = 2131034138;
        public static final int com_iinmobi_adsdk_head = 2131034125;
        public static final int com_iinmobi_adsdk_icon = 2131034132;
        public static final int com_iinmobi_adsdk_imageView = 2131034129;
        public static final int com_iinmobi_adsdk_listView = 2131034131;
        public static final int com_iinmobi_adsdk_pull = 2131034126;
        public static final int com_iinmobi_adsdk_pull_icon = 2131034146;
        public static final int com_iinmobi_adsdk_ratingBar = 2131034135;
        public static final int com_iinmobi_adsdk_refreshable_view = 2131034130;
        public static final int com_iinmobi_adsdk_refreshing_icon = 2131034147;
        public static final int com_iinmobi_adsdk_state_iv = 2131034149;
        public static final int com_iinmobi_adsdk_state_tv = 2131034148;
        public static final int com_iinmobi_adsdk_status = 2131034143;
        public static final int com_iinmobi_adsdk_title = 2131034127;
        public static final int com_iinmobi_adsdk_title_tv = 2131034128;
        public static final int com_innmobi_adsdk_dowmload_notification_click = 2131034151;
        public static final int com_innmobi_adsdk_dowmload_notification_logo = 2131034150;
        public static final int com_innmobi_adsdk_dowmload_notification_name = 2131034152;
        public static final int com_innmobi_adsdk_dowmload_percent = 2131034153;
        public static final int coverage = 2131034113;
        public static final int multisample = 2131034112;
        public static final int pictrue_ad_close = 2131034145;
        public static final int pictrue_ad_content = 2131034144;
        public static final int rajawali_surface = 2131034154;
    }

    public static final class layout {
        public static final int com_iinmobi_adsdk_app_new_enterance_view = 2130903040;
        public static final int com_iinmobi_adsdk_app_new_enterance_view_animation = 2130903041;
        public static final int com_iinmobi_adsdk_featured_fragment_layout = 2130903042;
        public static final int com_iinmobi_adsdk_featured_listview_item_layout = 2130903043;
        public static final int com_iinmobi_adsdk_picture_ad_layout = 2130903044;
        public static final int com_iinmobi_adsdk_refresh_head = 2130903045;
        public static final int com_innmobi_adsdk_dowmload_notification = 2130903046;
        public static final int game = 2130903047;
    }

    public static final class styleable {
        public static final int RajawaliSurfaceView_antiAliasingType = 8;
        public static final int RajawaliSurfaceView_bitsAlpha = 5;
        public static final int RajawaliSurfaceView_bitsBlue = 4;
        public static final int RajawaliSurfaceView_bitsDepth = 6;
        public static final int RajawaliSurfaceView_bitsGreen = 3;
        public static final int RajawaliSurfaceView_bitsRed = 2;
        public static final int RajawaliSurfaceView_frameRate = 0;
        public static final int RajawaliSurfaceView_isTransparent = 1;
        public static final int RajawaliSurfaceView_multiSampleCount = 7;
        public static final int RajawaliSurfaceView_renderMode = 9;
        public static final int RajawaliTextureView_antiAliasingType = 7;
        public static final int RajawaliTextureView_bitsAlpha = 4;
        public static final int RajawaliTextureView_bitsBlue = 3;
        public static final int RajawaliTextureView_bitsDepth = 5;
        public static final int RajawaliTextureView_bitsGreen = 2;
        public static final int RajawaliTextureView_bitsRed = 1;
        public static final int RajawaliTextureView_frameRate = 0;
        public static final int RajawaliTextureView_multiSampleCount = 6;
        public static final int RajawaliTextureView_renderMode = 8;
        public static final int[] RajawaliSurfaceView = {R.attr.frameRate, R.attr.isTransparent, R.attr.bitsRed, R.attr.bitsGreen, R.attr.bitsBlue, R.attr.bitsAlpha, R.attr.bitsDepth, R.attr.multiSampleCount, R.attr.antiAliasingType, R.attr.renderMode};
        public static final int[] RajawaliTextureView = {R.attr.frameRate, R.attr.bitsRed, R.attr.bitsGreen, R.attr.bitsBlue, R.attr.bitsAlpha, R.attr.bitsDepth, R.attr.multiSampleCount, R.attr.antiAliasingType, R.attr.renderMode};
    }
}
