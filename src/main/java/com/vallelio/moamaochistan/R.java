package com.vallelio.moamaochistan;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int animation = 2130771980;
        public static final int enter = 2130771997;
        public static final int exit = 2130771998;
    }

    public static final class color {
        private color() {}

        public static final int colorAccent = 2131034161;
        public static final int colorBG = 2131034162;
        public static final int colorBorder = 2131034163;
        public static final int colorBorderShadow = 2131034164;
        public static final int colorChooseLanguageActive = 2131034165;
        public static final int colorChooseLanguageDeActive = 2131034166;
        public static final int colorPrimary = 2131034167;
        public static final int colorPrimaryDark = 2131034168;
        public static final int colorText = 2131034169;
        public static final int colorTextChooseLanguageDeActive = 2131034170;
        public static final int colorTextDialog = 2131034171;
        public static final int colorTextFade = 2131034172;
        public static final int colorWhite = 2131034173;
        public static final int wrong_answer = 2131034880;
    }

    public static final class dimen {
        private dimen() {}

        public static final int height_save_language_button = 2131099797;
        public static final int margin_status_bar = 2131100170;
        public static final int text_size_choose_language_title = 2131100419;
        public static final int text_size_coin = 2131100420;
        public static final int text_size_exit_dialog = 2131100421;
        public static final int text_size_game_id = 2131100422;
        public static final int text_size_level_num = 2131100423;
        public static final int text_size_next_level = 2131100424;
        public static final int text_size_question = 2131100425;
        public static final int text_size_snack_bar = 2131100426;
        public static final int text_size_total_score = 2131100427;
        public static final int text_size_user_coin = 2131100428;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ads_btn = 2131165306;
        public static final int ads_logo = 2131165307;
        public static final int answer_border = 2131165308;
        public static final int back_btn = 2131165311;
        public static final int bg = 2131165312;
        public static final int bg_answer = 2131165313;
        public static final int bg_question = 2131165314;
        public static final int bg_settings = 2131165315;
        public static final int btn_back = 2131165316;
        public static final int btn_blank = 2131165317;
        public static final int btn_blank_price = 2131165318;
        public static final int btn_daily_off = 2131165323;
        public static final int btn_daily_on = 2131165324;
        public static final int btn_getcoin = 2131165325;
        public static final int btn_question = 2131165326;
        public static final int btn_settings = 2131165331;
        public static final int btn_shop = 2131165332;
        public static final int btn_shop2 = 2131165333;
        public static final int btnnexts = 2131165334;
        public static final int button_border = 2131165335;
        public static final int coin1 = 2131165336;
        public static final int coin2 = 2131165337;
        public static final int coin3 = 2131165338;
        public static final int coin4 = 2131165339;
        public static final int coin_btn = 2131165340;
        public static final int coin_btn_plus = 2131165341;
        public static final int crd_chistan = 2131165361;
        public static final int crd_ghalat = 2131165362;
        public static final int crd_logo = 2131165363;
        public static final int crd_math = 2131165364;
        public static final int dialog_bg2 = 2131165370;
        public static final int flag_en = 2131165371;
        public static final int flag_fa = 2131165372;
        public static final int hint_btn = 2131165375;
        public static final int home_btn = 2131165376;
        public static final int ic_launcher = 2131165381;
        public static final int ic_launcher_background = 2131165382;
        public static final int ic_launcher_foreground = 2131165383;
        public static final int ico_info = 2131165392;
        public static final int ico_music = 2131165393;
        public static final int ico_notif = 2131165394;
        public static final int ico_rate = 2131165395;
        public static final int letter_border = 2131165396;
        public static final int level_btn = 2131165397;
        public static final int level_done = 2131165398;
        public static final int level_lock_ac = 2131165399;
        public static final int level_lock_de = 2131165400;
        public static final int levelupbg = 2131165401;
        public static final int main_ad_btn = 2131165413;
        public static final int name_btn = 2131165461;
        public static final int play_btn = 2131165475;
        public static final int privacy_btn = 2131165476;
        public static final int question_border = 2131165477;
        public static final int rate_btn = 2131165478;
        public static final int settings_btn = 2131165479;
        public static final int shadow = 2131165480;
        public static final int shopcard = 2131165481;
        public static final int splash = 2131165482;
        public static final int switch_off = 2131165483;
        public static final int switch_on = 2131165484;
        public static final int wrong_answer_border = 2131165488;
    }

    public static final class font {
        private font() {}

        public static final int bold = 2131230720;
        public static final int regular = 2131230721;
    }

    public static final class id {
        private id() {}

        public static final int adView = 2131296326;
        public static final int adView_rate = 2131296327;
        public static final int answer_text = 2131296338;
        public static final int answered_count_game_item = 2131296339;
        public static final int appbar = 2131296342;
        public static final int coin_answer_text = 2131296388;
        public static final int coin_text = 2131296389;
        public static final int coordinator = 2131296399;
        public static final int daily_coin_image = 2131296407;
        public static final int desc_count_of_coins = 2131296416;
        public static final int desc_text = 2131296417;
        public static final int en_layout_hint = 2131296448;
        public static final int games_recycler = 2131296473;
        public static final int img_flag = 2131296496;
        public static final int img_game_item = 2131296497;
        public static final int img_logo_answer = 2131296498;
        public static final int img_product_1 = 2131296499;
        public static final int img_product_2 = 2131296500;
        public static final int img_product_3 = 2131296501;
        public static final int img_product_4 = 2131296502;
        public static final int img_switch_state_music = 2131296503;
        public static final int img_switch_state_show_notification = 2131296504;
        public static final int layout_ad = 2131296517;
        public static final int layout_ad_type = 2131296518;
        public static final int layout_back = 2131296519;
        public static final int layout_bottom_play = 2131296520;
        public static final int layout_check_connection = 2131296521;
        public static final int layout_content_en = 2131296522;
        public static final int layout_daily_coin = 2131296523;
        public static final int layout_game_recycler = 2131296524;
        public static final int layout_hint = 2131296525;
        public static final int layout_items_of_shop = 2131296526;
        public static final int layout_levels = 2131296527;
        public static final int layout_logo_answer = 2131296528;
        public static final int layout_menu = 2131296529;
        public static final int layout_play = 2131296530;
        public static final int layout_privacy = 2131296531;
        public static final int layout_product_1 = 2131296532;
        public static final int layout_product_2 = 2131296533;
        public static final int layout_product_3 = 2131296534;
        public static final int layout_product_4 = 2131296535;
        public static final int layout_rate = 2131296536;
        public static final int layout_retry = 2131296537;
        public static final int layout_select_language = 2131296538;
        public static final int layout_settings = 2131296539;
        public static final int layout_shop = 2131296540;
        public static final int layout_show_answer = 2131296541;
        public static final int layout_show_one_letter = 2131296542;
        public static final int layout_splash_act = 2131296543;
        public static final int layout_state_music = 2131296544;
        public static final int layout_state_show_notification = 2131296545;
        public static final int layout_text_answer = 2131296546;
        public static final int layout_toolbar = 2131296547;
        public static final int layout_top_menu = 2131296548;
        public static final int layout_top_play = 2131296549;
        public static final int levels_recycler = 2131296553;
        public static final int mAnswer_text = 2131296561;
        public static final int mCoin_text = 2131296562;
        public static final int mFa_txt = 2131296563;
        public static final int mIcon = 2131296564;
        public static final int mLayout_ad = 2131296565;
        public static final int mLayout_back = 2131296566;
        public static final int mLayout_banner = 2131296567;
        public static final int mLayout_cancel = 2131296568;
        public static final int mLayout_coin = 2131296569;
        public static final int mLayout_container = 2131296570;
        public static final int mLayout_en = 2131296571;
        public static final int mLayout_exit = 2131296572;
        public static final int mLayout_fa = 2131296573;
        public static final int mLayout_found_words = 2131296574;
        public static final int mLayout_game_act = 2131296575;
        public static final int mLayout_get_coin = 2131296576;
        public static final int mLayout_hint = 2131296577;
        public static final int mLayout_hint_en = 2131296578;
        public static final int mLayout_home = 2131296579;
        public static final int mLayout_next_level = 2131296580;
        public static final int mLayout_ok = 2131296581;
        public static final int mLayout_root = 2131296582;
        public static final int mLayout_settings = 2131296583;
        public static final int mLayout_shop = 2131296584;
        public static final int mLayout_submit = 2131296585;
        public static final int mLayout_top_exit_game = 2131296586;
        public static final int mLayout_top_next_level = 2131296587;
        public static final int mLetter_text = 2131296588;
        public static final int mLevel_text = 2131296589;
        public static final int mProgress = 2131296590;
        public static final int mQuestion_icon = 2131296591;
        public static final int mQuestion_level = 2131296592;
        public static final int mQuestion_text = 2131296593;
        public static final int mRadio_en = 2131296594;
        public static final int mRadio_fa = 2131296595;
        public static final int mRating = 2131296596;
        public static final int mRecycler_answer = 2131296597;
        public static final int mRecycler_letter = 2131296598;
        public static final int mSelect_txt = 2131296599;
        public static final int mText_button = 2131296600;
        public static final int mText_desc = 2131296601;
        public static final int mTimer_txt = 2131296602;
        public static final int main_layout_play = 2131296603;
        public static final int margin_b = 2131296604;
        public static final int margin_l = 2131296605;
        public static final int margin_r = 2131296606;
        public static final int margin_t = 2131296607;
        public static final int nested_scroll = 2131296674;
        public static final int progress = 2131296707;
        public static final int progress_answer = 2131296708;
        public static final int progress_question = 2131296711;
        public static final int progress_shop = 2131296712;
        public static final int save_button = 2131296723;
        public static final int shop_image = 2131296763;
        public static final int sub_layout_product_1 = 2131296797;
        public static final int sub_layout_product_2 = 2131296798;
        public static final int sub_layout_product_3 = 2131296799;
        public static final int sub_layout_product_4 = 2131296800;
        public static final int title_game_item = 2131296837;
        public static final int title_of_game = 2131296838;
        public static final int txt_ProductDiscount_1 = 2131296852;
        public static final int txt_ProductDiscount_2 = 2131296853;
        public static final int txt_ProductDiscount_3 = 2131296854;
        public static final int txt_ProductDiscount_4 = 2131296855;
        public static final int txt_ProductPrice_1 = 2131296856;
        public static final int txt_ProductPrice_2 = 2131296857;
        public static final int txt_ProductPrice_3 = 2131296858;
        public static final int txt_ProductPrice_4 = 2131296859;
        public static final int txt_count_of_coins = 2131296860;
        public static final int txt_desc_increase_coins_dlg = 2131296861;
    }

    public static final class layout {
        private layout() {}

        public static final int fragment_progress_dialog = 2131492911;
        public static final int layout_dialog_about_notification_dlg = 2131492912;
        public static final int layout_dialog_daily_coin = 2131492913;
        public static final int layout_dialog_exit = 2131492914;
        public static final int layout_dialog_exit_level = 2131492915;
        public static final int layout_dialog_get_coin = 2131492916;
        public static final int layout_dialog_hint = 2131492917;
        public static final int layout_dialog_increase_coins = 2131492918;
        public static final int layout_dialog_next_level = 2131492919;
        public static final int layout_game = 2131492920;
        public static final int layout_game_item = 2131492921;
        public static final int layout_level_item = 2131492922;
        public static final int layout_levels = 2131492923;
        public static final int layout_list_row_answer = 2131492924;
        public static final int layout_list_row_fill_answer = 2131492925;
        public static final int layout_list_row_letter = 2131492926;
        public static final int layout_menu = 2131492927;
        public static final int layout_progress_item = 2131492928;
        public static final int layout_select_language_dialog = 2131492929;
        public static final int layout_settings = 2131492930;
        public static final int layout_shop = 2131492931;
        public static final int layout_splash = 2131492932;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;
    }

    public static final class raw {
        private raw() {}

        public static final int sound = 2131755008;
    }

    public static final class string {
        private string() {}

        public static final int aapt = 2131820544;
        public static final int abnt = 2131820572;
        public static final int ad_attribution = 2131820573;
        public static final int ain = 2131820574;
        public static final int answer = 2131820576;
        public static final int ant = 2131820577;
        public static final int aoa = 2131820578;
        public static final int app_link = 2131820579;
        public static final int app_name = 2131820580;
        public static final int arbnt = 2131820582;
        public static final int art = 2131820583;
        public static final int cancel = 2131820590;
        public static final int cell_full = 2131820591;
        public static final int channel_description = 2131820592;
        public static final int channel_name = 2131820593;
        public static final int check_network_connection = 2131820597;
        public static final int choose_language = 2131820598;
        public static final int coin = 2131820600;
        public static final int cr = 2131820620;
        public static final int db_name = 2131820621;
        public static final int db_name_en = 2131820622;
        public static final int desc_notification = 2131820623;
        public static final int dialog_daily_coin = 2131820624;
        public static final int dialog_exit = 2131820625;
        public static final int dialog_hint = 2131820626;
        public static final int dialog_hint_answer = 2131820627;
        public static final int dialog_reward = 2131820628;
        public static final int dialog_warning_about_notification = 2131820629;
        public static final int en = 2131820630;
        public static final int en_desc_notification = 2131820631;
        public static final int en_title_notification = 2131820632;
        public static final int error = 2131820633;
        public static final int error_answer = 2131820635;
        public static final int error_choose_language = 2131820636;
        public static final int error_hint = 2131820637;
        public static final int error_hint2 = 2131820638;
        public static final int error_lock = 2131820640;
        public static final int error_network = 2131820641;
        public static final int error_reward_video_ad = 2131820642;
        public static final int error_to_get_info = 2131820643;
        public static final int exit = 2131820644;
        public static final int exit_app = 2131820645;
        public static final int fa = 2131820647;
        public static final int force_update = 2131820653;
        public static final int get_coin = 2131820654;
        public static final int get_free_coin = 2131820655;
        public static final int get_reward = 2131820656;
        public static final int guide = 2131820657;
        public static final int hint_desc = 2131820659;
        public static final int install = 2131820661;
        public static final int later = 2131820663;
        public static final int loading_ads = 2131820664;
        public static final int music = 2131820764;
        public static final int my_url = 2131820765;
        public static final int next_level = 2131820769;
        public static final int no = 2131820770;
        public static final int notifications = 2131820771;
        public static final int ok = 2131820782;
        public static final int payment_failed = 2131820788;
        public static final int payment_successful = 2131820789;
        public static final int ppg = 2131820790;
        public static final int privacy = 2131820791;
        public static final int rate_title = 2131820792;
        public static final int rate_us = 2131820793;
        public static final int rating_bar = 2131820794;
        public static final int receive_later_1 = 2131820795;
        public static final int receive_later_2 = 2131820796;
        public static final int received_award = 2131820797;
        public static final int required_network_connection = 2131820798;
        public static final int required_network_connection_for_shop = 2131820799;
        public static final int retry = 2131820800;
        public static final int reward_this_stage = 2131820801;
        public static final int save_language = 2131820809;
        public static final int settings = 2131820814;
        public static final int shop = 2131820815;
        public static final int timeOut = 2131820819;
        public static final int title_notification = 2131820820;
        public static final int total_coins = 2131820821;
        public static final int total_score = 2131820822;
        public static final int update_done = 2131820823;
        public static final int update_now = 2131820824;
        public static final int update_title = 2131820825;
        public static final int watch_full_video = 2131820826;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2131886089;
        public static final int AppTheme_Custom = 2131886090;
        public static final int MyRadioButton = 2131886386;
        public static final int Progressbar = 2131886401;
        public static final int Theme_Transparent = 2131886702;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 2132017154;
    }
}
