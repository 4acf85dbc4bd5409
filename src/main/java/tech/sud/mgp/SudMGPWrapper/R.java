package tech.sud.mgp.SudMGPWrapper;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int auto_play = 2130968674;
        public static final int sudBottomLeftEnabled = 2130970900;
        public static final int sudBottomRightEnabled = 2130970901;
        public static final int sudCornerRadius = 2130970902;
        public static final int sudTopLeftEnabled = 2130970903;
        public static final int sudTopRightEnabled = 2130970904;
        public static final int sud_riv_border_color = 2130970905;
        public static final int sud_riv_border_width = 2130970906;
        public static final int sud_riv_corner_radius = 2130970907;
        public static final int sud_riv_corner_radius_bottom_left = 2130970908;
        public static final int sud_riv_corner_radius_bottom_right = 2130970909;
        public static final int sud_riv_corner_radius_top_left = 2130970910;
        public static final int sud_riv_corner_radius_top_right = 2130970911;
        public static final int sud_riv_mutate_background = 2130970912;
        public static final int sud_riv_oval = 2130970913;
        public static final int sud_riv_square = 2130970914;
        public static final int sud_riv_tile_mode = 2130970915;
        public static final int sud_riv_tile_mode_x = 2130970916;
        public static final int sud_riv_tile_mode_y = 2130970917;

        private attr() {
        }
    }

    public static final class color {
        public static final int fsm_mgp_btn_continue_wait = 2131100349;
        public static final int fsm_mgp_game_loading_test_view_square_stroke = 2131100350;
        public static final int fsm_mgp_loading_big_bg = 2131100351;
        public static final int fsm_mgp_loading_reload_game = 2131100352;
        public static final int fsm_mgp_loading_tip_fail = 2131100353;
        public static final int fsm_mgp_loading_tip_loading = 2131100354;
        public static final int fsm_mgp_open_setting_view_text_hint = 2131100355;
        public static final int fsm_mgp_text_black = 2131100356;

        private color() {
        }
    }

    public static final class dimen {
        public static final int album_dp_10 = 2131165272;
        public static final int album_dp_4 = 2131165273;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int fsm_mgp_game_continue_wait_btn = 2131231468;
        public static final int fsm_mgp_game_loading_bg = 2131231469;
        public static final int fsm_mgp_game_loading_progress = 2131231470;
        public static final int fsm_mgp_game_loading_progress_bg = 2131231471;
        public static final int fsm_mgp_game_loading_retry_btn = 2131231472;
        public static final int fsm_mgp_game_running_sud_test_logo = 2131231473;
        public static final int fsm_mgp_progress_indeterminate_horizontal = 2131231474;

        private drawable() {
        }
    }

    public static final class id {
        public static final int big_loading_pic = 2131296573;
        public static final int clamp = 2131296849;
        public static final int container_progress = 2131296943;
        public static final int fsm_mgp_container_timeout = 2131297504;
        public static final int fsm_mgp_game_loading_progress = 2131297505;
        public static final int fsm_mgp_game_running_only_test = 2131297506;
        public static final int fsm_mgp_tv_continue_wait = 2131297507;
        public static final int fsm_mgp_tv_timeout_reload = 2131297508;
        public static final int fsm_mgp_tv_timeout_tip = 2131297509;
        public static final int loading_panel = 2131298601;
        public static final int loading_pic = 2131298602;
        public static final int loading_progress = 2131298603;
        public static final int loading_tip = 2131298605;
        public static final int loading_tip_result = 2131298606;
        public static final int mirror = 2131298757;
        public static final int reload_btn = 2131299567;
        public static final int repeat = 2131299574;
        public static final int unitySurfaceView = 2131300737;

        private id() {
        }
    }

    public static final class layout {
        public static final int fsm_mgp_game_loading_layout = 2131493593;
        public static final int fsm_mgp_game_running_sud_test_logo = 2131493594;

        private layout() {
        }
    }

    public static final class string {
        public static final int FreeformWindowOrientation_landscape = 2131886080;
        public static final int FreeformWindowOrientation_portrait = 2131886081;
        public static final int FreeformWindowSize_maximize = 2131886082;
        public static final int FreeformWindowSize_phone = 2131886083;
        public static final int FreeformWindowSize_tablet = 2131886084;
        public static final int app_name = 2131886495;
        public static final int fsm_mgp_continue_wait = 2131887193;
        public static final int fsm_mgp_continue_wait_tip = 2131887194;
        public static final int fsm_mgp_game_loading_stage_get_mginfo = 2131887195;
        public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail = 2131887196;
        public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish = 2131887197;
        public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_start = 2131887198;
        public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_fail = 2131887199;
        public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish = 2131887200;
        public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading = 2131887201;
        public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_start = 2131887202;
        public static final int fsm_mgp_game_loading_stage_loadPackage_launch_game = 2131887203;
        public static final int fsm_mgp_game_loading_stage_load_core_download_fail = 2131887204;
        public static final int fsm_mgp_game_loading_stage_load_core_download_fail_retry = 2131887205;
        public static final int fsm_mgp_game_loading_stage_load_core_download_finish = 2131887206;
        public static final int fsm_mgp_game_loading_stage_load_core_download_start = 2131887207;
        public static final int fsm_mgp_game_loading_stage_load_core_install_download_fail = 2131887208;
        public static final int fsm_mgp_game_loading_stage_load_core_install_start = 2131887209;
        public static final int fsm_mgp_game_loading_view_download_update_progress = 2131887210;
        public static final int fsm_mgp_game_running_sud_test_tip = 2131887211;
        public static final int fsm_mgp_loading_reload_game = 2131887212;
        public static final int fsm_mgp_loading_tip_fail = 2131887213;
        public static final int fsm_mgp_loading_tip_fail_upgrade = 2131887214;
        public static final int fsm_mgp_loading_tip_loading = 2131887215;
        public static final int game_view_content_description = 2131887216;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131951912;
        public static final int UnityThemeSelector = 2131952538;
        public static final int UnityThemeSelector_Translucent = 2131952539;
        public static final int fsm_mgp_Interface_Interaction_Toast = 2131952924;
        public static final int fsm_mgp_open_setting_view = 2131952925;
        public static final int fsm_mgp_update_progress_horizontal = 2131952926;
        public static final int sud_style_translucent = 2131952933;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] fsm_mgp_Interface_interaction_GitImageView = {2130968674};
        public static final int fsm_mgp_Interface_interaction_GitImageView_auto_play = 0;
        public static final int[] fsm_mgp_RoundFrameLayout = {2130970900, 2130970901, 2130970902, 2130970903, 2130970904};
        public static final int fsm_mgp_RoundFrameLayout_sudBottomLeftEnabled = 0;
        public static final int fsm_mgp_RoundFrameLayout_sudBottomRightEnabled = 1;
        public static final int fsm_mgp_RoundFrameLayout_sudCornerRadius = 2;
        public static final int fsm_mgp_RoundFrameLayout_sudTopLeftEnabled = 3;
        public static final int fsm_mgp_RoundFrameLayout_sudTopRightEnabled = 4;
        public static final int[] fsm_mgp_SudRoundedImageView = {16843037, 2130970905, 2130970906, 2130970907, 2130970908, 2130970909, 2130970910, 2130970911, 2130970912, 2130970913, 2130970914, 2130970915, 2130970916, 2130970917};
        public static final int fsm_mgp_SudRoundedImageView_android_scaleType = 0;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_border_color = 1;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_border_width = 2;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_corner_radius = 3;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_corner_radius_bottom_left = 4;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_corner_radius_bottom_right = 5;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_corner_radius_top_left = 6;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_corner_radius_top_right = 7;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_mutate_background = 8;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_oval = 9;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_square = 10;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_tile_mode = 11;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_tile_mode_x = 12;
        public static final int fsm_mgp_SudRoundedImageView_sud_riv_tile_mode_y = 13;

        private styleable() {
        }
    }
}
