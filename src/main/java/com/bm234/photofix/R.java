package com.bm234.photofix;

public final class R {
  private R() {}

  public static final class attr {
    public static int LeftIconRes = 2130903040;

    public static int RightIconRes = 2130903041;

    public static int showLeftIcon = 2130903939;

    public static int showRightIcon = 2130903942;

    public static int titleText = 2130904131;

    private attr() {}
  }

  public static final class color {
    public static int background = 2131034141;

    public static int black = 2131034146;

    public static int button_text_color = 2131034155;

    public static int dark = 2131034161;

    public static int gloden = 2131034208;

    public static int gloden2 = 2131034209;

    public static int gre = 2131034210;

    public static int gre2 = 2131034211;

    public static int purple_200 = 2131034690;

    public static int purple_2001 = 2131034691;

    public static int purple_500 = 2131034692;

    public static int purple_5001 = 2131034693;

    public static int purple_700 = 2131034694;

    public static int purple_7001 = 2131034695;

    public static int tansparent = 2131034709;

    public static int teal_200 = 2131034710;

    public static int teal_700 = 2131034711;

    public static int wechat_green = 2131034717;

    public static int wechat_green_dark = 2131034718;

    public static int white = 2131034719;

    public static int zfb_blue = 2131034720;

    public static int zfb_blue_dark = 2131034721;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 2131099730;

    public static int activity_vertical_margin = 2131099731;

    public static int base_margin = 2131099733;

    public static int button_height = 2131099734;

    public static int button_text_size = 2131099735;

    public static int context_padding = 2131099747;

    public static int corner_16 = 2131099748;

    public static int dialog_button_height = 2131099800;

    public static int drawable_padding = 2131099803;

    public static int fab_margin = 2131099804;

    public static int icon_padding = 2131099815;

    public static int info_margin_start = 2131099816;

    public static int item_height = 2131099817;

    public static int nav_header_height = 2131100209;

    public static int nav_header_vertical_spacing = 2131100210;

    public static int radiu_dimen = 2131100226;

    public static int stroke_width = 2131100227;

    public static int text_size_normal = 2131100241;

    public static int text_type_size = 2131100242;

    public static int title_height = 2131100243;

    public static int title_size = 2131100244;

    public static int type_margin = 2131100253;

    public static int type_top_margin = 2131100254;

    public static int user_icon_weight = 2131100255;

    private dimen() {}
  }

  public static final class drawable {
    public static int add_img = 2131165284;

    public static int bg_loading_panel = 2131165287;

    public static int bg_splash = 2131165288;

    public static int button_bg_selector = 2131165297;

    public static int button_green_selector = 2131165298;

    public static int ic_back = 2131165304;

    public static int ic_back2 = 2131165305;

    public static int ic_baseline_arrow_back_ios_new_48 = 2131165306;

    public static int ic_baseline_close_24 = 2131165307;

    public static int ic_baseline_more_horiz_24 = 2131165308;

    public static int ic_baseline_undo_24 = 2131165309;

    public static int ic_dashboard_black_24dp = 2131165311;

    public static int ic_home_black_24dp = 2131165312;

    public static int ic_img_format = 2131165313;

    public static int ic_info = 2131165314;

    public static int ic_launcher_background = 2131165316;

    public static int ic_launcher_foreground = 2131165317;

    public static int ic_loading_spinner = 2131165318;

    public static int ic_loading_spinner_inner = 2131165319;

    public static int ic_main = 2131165323;

    public static int ic_menu_camera = 2131165324;

    public static int ic_menu_gallery = 2131165325;

    public static int ic_menu_slideshow = 2131165326;

    public static int ic_more = 2131165327;

    public static int ic_notifications_black_24dp = 2131165332;

    public static int ic_pay_failed = 2131165333;

    public static int ic_pay_succes = 2131165334;

    public static int ic_paying = 2131165335;

    public static int ic_photos = 2131165336;

    public static int icon_about = 2131165337;

    public static int icon_answer = 2131165338;

    public static int icon_clean = 2131165339;

    public static int icon_colorenhance = 2131165340;

    public static int icon_colourize = 2131165341;

    public static int icon_contrastenhance = 2131165342;

    public static int icon_custonmizestylizationbyid = 2131165343;

    public static int icon_custonmizestylizationbyimg = 2131165344;

    public static int icon_definitionenhance = 2131165345;

    public static int icon_dehaze = 2131165346;

    public static int icon_delete = 2131165347;

    public static int icon_denoise = 2131165348;

    public static int icon_editattrage = 2131165349;

    public static int icon_editattrsex = 2131165350;

    public static int icon_inpainting = 2131165351;

    public static int icon_left_right = 2131165352;

    public static int icon_qualityenhance = 2131165353;

    public static int icon_screctdoc = 2131165354;

    public static int icon_selfieanime = 2131165355;

    public static int icon_stretchrestore = 2131165356;

    public static int icon_styletrans = 2131165357;

    public static int icon_suggest = 2131165358;

    public static int icon_unlogin = 2131165359;

    public static int icon_userdoc = 2131165360;

    public static int image = 2131165361;

    public static int loading_spinner = 2131165362;

    public static int no_data = 2131165392;

    public static int no_img = 2131165393;

    public static int radiobt_boy_bg_selector = 2131165406;

    public static int radiobt_girl_bg_selector = 2131165407;

    public static int radiobt_old_bg_selector = 2131165408;

    public static int selecter_radiobt_text_color = 2131165409;

    public static int selector_accept_button_bg = 2131165410;

    public static int selector_diss_button_bg = 2131165411;

    public static int selector_icon_bg = 2131165412;

    public static int selector_imagechose_bg = 2131165413;

    public static int selector_itembg_fun = 2131165414;

    public static int selector_wexin_button_bg = 2131165415;

    public static int selector_zfb_button_bg = 2131165416;

    public static int shape_20 = 2131165417;

    public static int shape_background_choose = 2131165418;

    public static int shape_background_nopress = 2131165419;

    public static int shape_background_press = 2131165420;

    public static int shape_button_boy_16_choosed = 2131165421;

    public static int shape_button_boy_16_nochoos = 2131165422;

    public static int shape_button_girl_16_choosed = 2131165423;

    public static int shape_button_girl_16_nochoos = 2131165424;

    public static int shape_button_old_16_choosed = 2131165425;

    public static int shape_button_old_16_nochoos = 2131165426;

    public static int shape_darktheme_16 = 2131165427;

    public static int shape_dialog_tip_content = 2131165428;

    public static int shape_dialog_tip_title = 2131165429;

    public static int shape_green_16 = 2131165430;

    public static int shape_green_dark_16 = 2131165431;

    public static int shape_theme_16 = 2131165432;

    public static int shape_theme_top_16 = 2131165433;

    public static int shape_typebg_16 = 2131165434;

    public static int shape_white_16 = 2131165435;

    public static int shape_white_b2_16 = 2131165436;

    public static int shape_white_b_16 = 2131165437;

    public static int shape_white_bottom_16 = 2131165438;

    public static int side_nav_bar = 2131165439;

    public static int svg_img_format = 2131165440;

    public static int vip_f = 2131165445;

    public static int yezi = 2131165446;

    private drawable() {}
  }

  public static final class id {
    public static int banner = 2131230815;

    public static int banner_image = 2131230816;

    public static int bt_accept = 2131230828;

    public static int bt_bottom = 2131230829;

    public static int bt_check_update = 2131230830;

    public static int bt_choose_img = 2131230831;

    public static int bt_copy = 2131230832;

    public static int bt_login = 2131230833;

    public static int bt_multipel = 2131230834;

    public static int bt_nagetive = 2131230835;

    public static int bt_pay_wx = 2131230836;

    public static int bt_pay_zfb = 2131230837;

    public static int bt_positive = 2131230838;

    public static int bt_single = 2131230839;

    public static int bt_unreg = 2131230840;

    public static int btn_submit = 2131230841;

    public static int checkbox = 2131230854;

    public static int cl = 2131230864;

    public static int cl_about = 2131230865;

    public static int cl_allview = 2131230866;

    public static int cl_clean_all = 2131230867;

    public static int cl_exitlogin = 2131230868;

    public static int cl_img1 = 2131230869;

    public static int cl_privacy_policy = 2131230870;

    public static int cl_reback = 2131230871;

    public static int cl_tousu = 2131230872;

    public static int cl_user_doc = 2131230873;

    public static int color_enhance = 2131230882;

    public static int colourize = 2131230883;

    public static int compare = 2131230884;

    public static int container = 2131230888;

    public static int contrastenhance = 2131230893;

    public static int custonmizestylizationbyimg = 2131230900;

    public static int custonmizestylizationbystyleid = 2131230901;

    public static int definitionEnhance = 2131230910;

    public static int dehaze = 2131230911;

    public static int delete = 2131230912;

    public static int denoise = 2131230914;

    public static int edit_code = 2131230942;

    public static int edit_phoneNum = 2131230943;

    public static int editattrage = 2131230945;

    public static int editattrsex = 2131230946;

    public static int elastic = 2131230947;

    public static int et_content = 2131230952;

    public static int et_resion = 2131230953;

    public static int et_title = 2131230954;

    public static int et_tl = 2131230955;

    public static int grid_1 = 2131230977;

    public static int image = 2131230994;

    public static int imageView = 2131230995;

    public static int imageView12 = 2131230996;

    public static int inpainting = 2131231000;

    public static int iv = 2131231010;

    public static int iv_choose = 2131231011;

    public static int iv_close = 2131231012;

    public static int iv_delete = 2131231013;

    public static int iv_empty = 2131231014;

    public static int iv_img = 2131231015;

    public static int iv_img_style = 2131231016;

    public static int iv_left = 2131231017;

    public static int iv_payicon = 2131231018;

    public static int iv_result = 2131231019;

    public static int iv_right = 2131231020;

    public static int iv_style = 2131231021;

    public static int iv_tab = 2131231022;

    public static int iv_user = 2131231023;

    public static int iv_vip = 2131231024;

    public static int linearLayout3 = 2131231035;

    public static int ll = 2131231038;

    public static int ll_ = 2131231039;

    public static int ll_b = 2131231040;

    public static int ll_info = 2131231041;

    public static int ll_login = 2131231042;

    public static int ll_r = 2131231043;

    public static int ll_root = 2131231044;

    public static int ll_vip = 2131231045;

    public static int ll_vip_state = 2131231046;

    public static int ll_vip_time = 2131231047;

    public static int lll = 2131231048;

    public static int loading_panel = 2131231053;

    public static int loading_spinner = 2131231055;

    public static int loading_text = 2131231056;

    public static int mobile_navigation = 2131231083;

    public static int nav_host_fragment_activity_main = 2131231119;

    public static int nav_view = 2131231120;

    public static int navigation_dashboard = 2131231127;

    public static int navigation_home = 2131231129;

    public static int navigation_notifications = 2131231130;

    public static int photo_compare = 2131231161;

    public static int qualityenhance = 2131231168;

    public static int radios = 2131231170;

    public static int rb_baby = 2131231172;

    public static int rb_boy = 2131231173;

    public static int rb_girl = 2131231174;

    public static int rb_oldman = 2131231175;

    public static int rc_imag = 2131231176;

    public static int rc_image = 2131231177;

    public static int rc_type = 2131231178;

    public static int recyclerview = 2131231180;

    public static int rl = 2131231187;

    public static int rv_jump = 2131231192;

    public static int rv_phoneNum = 2131231193;

    public static int rv_verificationCode = 2131231194;

    public static int rv_viplist = 2131231195;

    public static int sava = 2131231196;

    public static int scrollview = 2131231207;

    public static int seekbar = 2131231218;

    public static int selfieanime = 2131231222;

    public static int share = 2131231223;

    public static int stretchrestore = 2131231260;

    public static int styletrans = 2131231261;

    public static int swipe_refresh = 2131231265;

    public static int textView = 2131231291;

    public static int textView18 = 2131231292;

    public static int textView2 = 2131231293;

    public static int text_notifications = 2131231298;

    public static int title = 2131231306;

    public static int titlebar = 2131231309;

    public static int titlebar2 = 2131231310;

    public static int toolbar = 2131231312;

    public static int tv_ = 2131231324;

    public static int tv_aboriginal = 2131231325;

    public static int tv_age_show = 2131231326;

    public static int tv_agenane = 2131231327;

    public static int tv_answer = 2131231328;

    public static int tv_cache = 2131231329;

    public static int tv_center = 2131231330;

    public static int tv_complaint = 2131231331;

    public static int tv_complaint_reback = 2131231332;

    public static int tv_content = 2131231333;

    public static int tv_ctime = 2131231334;

    public static int tv_doc_scret = 2131231335;

    public static int tv_doc_user = 2131231336;

    public static int tv_dtime = 2131231337;

    public static int tv_giveup = 2131231338;

    public static int tv_info = 2131231339;

    public static int tv_introduce = 2131231340;

    public static int tv_paystate = 2131231341;

    public static int tv_price = 2131231342;

    public static int tv_price_wx = 2131231343;

    public static int tv_price_zfb = 2131231344;

    public static int tv_reback = 2131231345;

    public static int tv_rechoose = 2131231346;

    public static int tv_rechoose1 = 2131231347;

    public static int tv_rechoose2 = 2131231348;

    public static int tv_state = 2131231349;

    public static int tv_style = 2131231350;

    public static int tv_style_img = 2131231351;

    public static int tv_style_name = 2131231352;

    public static int tv_suggest = 2131231353;

    public static int tv_time = 2131231354;

    public static int tv_title = 2131231355;

    public static int tv_tl = 2131231356;

    public static int tv_type = 2131231357;

    public static int tv_user = 2131231358;

    public static int tv_user_phone = 2131231359;

    public static int tv_useraccept = 2131231360;

    public static int tv_userdeveice_id = 2131231361;

    public static int tv_userdoc = 2131231362;

    public static int tv_versionname = 2131231363;

    public static int tv_vip_state = 2131231364;

    public static int tv_vip_time = 2131231365;

    public static int tv_vipdialog_bottom = 2131231366;

    public static int tv_vipdialog_number = 2131231367;

    public static int txt_code = 2131231368;

    public static int txt_jump = 2131231369;

    public static int txt_phoneNum = 2131231370;

    public static int txt_sendcode = 2131231371;

    public static int vison = 2131231386;

    public static int webview = 2131231388;

    private id() {}
  }

  public static final class layout {
    public static int activity_about = 2131427356;

    public static int activity_age_set = 2131427357;

    public static int activity_browser = 2131427358;

    public static int activity_colourize = 2131427359;

    public static int activity_imag_imitate_set = 2131427360;

    public static int activity_image_choose = 2131427361;

    public static int activity_image_examples_layout = 2131427362;

    public static int activity_image_result = 2131427363;

    public static int activity_image_view = 2131427364;

    public static int activity_inpatinting_choose = 2131427365;

    public static int activity_login = 2131427366;

    public static int activity_main = 2131427367;

    public static int activity_pay_result = 2131427368;

    public static int activity_photo_pix = 2131427369;

    public static int activity_sex_choose = 2131427370;

    public static int activity_splash = 2131427371;

    public static int activity_style_set = 2131427372;

    public static int activity_suggest_add = 2131427373;

    public static int activity_suggest_detail = 2131427374;

    public static int activity_suggest_list = 2131427375;

    public static int activity_un_register = 2131427376;

    public static int center_dialog_tip_layout = 2131427380;

    public static int dialog_progress_layout = 2131427397;

    public static int dialog_userdoc_layout = 2131427398;

    public static int dialog_vip = 2131427399;

    public static int fragment_dashboard = 2131427400;

    public static int fragment_home = 2131427401;

    public static int fragment_notifications = 2131427402;

    public static int item_banner_layout = 2131427403;

    public static int item_image_show_layout = 2131427404;

    public static int item_imgchoose_layout = 2131427405;

    public static int item_imgchoose_with_delete_layout = 2131427406;

    public static int item_imgchoosewithtext_layout = 2131427407;

    public static int item_vip_gds_layout = 2131427408;

    public static int photo_compare_layout = 2131427461;

    public static int recycle_empty_view = 2131427462;

    public static int su_item_layout = 2131427466;

    public static int title_layout = 2131427483;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 2131492864;

    public static int imageview_option_menu = 2131492867;

    private menu() {}
  }

  public static final class mipmap {
    public static int color_enhance1a = 2131558400;

    public static int color_enhance1b = 2131558401;

    public static int color_enhance2a = 2131558402;

    public static int color_enhance2b = 2131558403;

    public static int color_enhance3a = 2131558404;

    public static int color_enhance3b = 2131558405;

    public static int color_rise1a = 2131558406;

    public static int color_rise1b = 2131558407;

    public static int color_rise2a = 2131558408;

    public static int color_rise2b = 2131558409;

    public static int color_rise3a = 2131558410;

    public static int color_rise3b = 2131558411;

    public static int contrastenhance1a = 2131558412;

    public static int contrastenhance1b = 2131558413;

    public static int contrastenhance2a = 2131558414;

    public static int contrastenhance2b = 2131558415;

    public static int contrastenhance3a = 2131558416;

    public static int contrastenhance3b = 2131558417;

    public static int definitionenhance1a = 2131558418;

    public static int definitionenhance1b = 2131558419;

    public static int definitionenhance2a = 2131558420;

    public static int definitionenhance2b = 2131558421;

    public static int definitionenhance3a = 2131558422;

    public static int definitionenhance3b = 2131558423;

    public static int dehaze1a = 2131558424;

    public static int dehaze1b = 2131558425;

    public static int dehaze2a = 2131558426;

    public static int dehaze2b = 2131558427;

    public static int dehaze3a = 2131558428;

    public static int dehaze3b = 2131558429;

    public static int denoise1a = 2131558430;

    public static int denoise1b = 2131558431;

    public static int denoise2a = 2131558432;

    public static int denoise2b = 2131558433;

    public static int denoise3a = 2131558434;

    public static int denoise3b = 2131558435;

    public static int editattrage1a = 2131558436;

    public static int editattrage1b = 2131558437;

    public static int editattrage2a = 2131558438;

    public static int editattrage2b = 2131558439;

    public static int editattrage3a = 2131558440;

    public static int editattrage3b = 2131558441;

    public static int editattrage4a = 2131558442;

    public static int editattrage4b = 2131558443;

    public static int editattrsex1a = 2131558444;

    public static int editattrsex1b = 2131558445;

    public static int editattrsex2a = 2131558446;

    public static int editattrsex2b = 2131558447;

    public static int editattrsex3a = 2131558448;

    public static int editattrsex3b = 2131558449;

    public static int ic_choose = 2131558450;

    public static int ic_launcher = 2131558451;

    public static int ic_launcher_round = 2131558452;

    public static int ic_unchoose = 2131558453;

    public static int ic_wx = 2131558454;

    public static int ic_zfb = 2131558455;

    public static int icon_vip_bg = 2131558456;

    public static int inpainting2a = 2131558457;

    public static int inpainting2b = 2131558458;

    public static int inpainting3a = 2131558459;

    public static int inpainting3b = 2131558460;

    public static int inpainting4a = 2131558461;

    public static int inpainting4b = 2131558462;

    public static int qualityenhanc1a = 2131558463;

    public static int qualityenhanc1b = 2131558464;

    public static int qualityenhanc2a = 2131558465;

    public static int qualityenhanc2b = 2131558466;

    public static int qualityenhanc3a = 2131558467;

    public static int qualityenhanc3b = 2131558468;

    public static int selfieanime1a = 2131558469;

    public static int selfieanime1b = 2131558470;

    public static int selfieanime2a = 2131558471;

    public static int selfieanime2b = 2131558472;

    public static int selfieanime3a = 2131558473;

    public static int selfieanime3b = 2131558474;

    public static int stretchrestore1a = 2131558475;

    public static int stretchrestore1b = 2131558476;

    public static int stretchrestore2a = 2131558477;

    public static int stretchrestore2b = 2131558478;

    public static int stretchrestore3a = 2131558479;

    public static int stretchrestore3b = 2131558480;

    public static int style_caiseqianbi = 2131558481;

    public static int style_caisetangkuaiyouhua = 2131558482;

    public static int style_geteyouhua = 2131558483;

    public static int style_katong = 2131558484;

    public static int style_nahanyouhua = 2131558485;

    public static int style_qianbi = 2131558486;

    public static int style_qiyiyouhua = 2131558487;

    public static int style_shennaichuanchognlangliyouhua = 2131558488;

    public static int style_xunyicaoyouhua = 2131558489;

    public static int styleid_0 = 2131558490;

    public static int styleid_1 = 2131558491;

    public static int styleid_10 = 2131558492;

    public static int styleid_11 = 2131558493;

    public static int styleid_12 = 2131558494;

    public static int styleid_13 = 2131558495;

    public static int styleid_14 = 2131558496;

    public static int styleid_15 = 2131558497;

    public static int styleid_16 = 2131558498;

    public static int styleid_17 = 2131558499;

    public static int styleid_18 = 2131558500;

    public static int styleid_19 = 2131558501;

    public static int styleid_2 = 2131558502;

    public static int styleid_20 = 2131558503;

    public static int styleid_21 = 2131558504;

    public static int styleid_22 = 2131558505;

    public static int styleid_23 = 2131558506;

    public static int styleid_24 = 2131558507;

    public static int styleid_25 = 2131558508;

    public static int styleid_26 = 2131558509;

    public static int styleid_27 = 2131558510;

    public static int styleid_28 = 2131558511;

    public static int styleid_29 = 2131558512;

    public static int styleid_3 = 2131558513;

    public static int styleid_4 = 2131558514;

    public static int styleid_5 = 2131558515;

    public static int styleid_6 = 2131558516;

    public static int styleid_7 = 2131558517;

    public static int styleid_8 = 2131558518;

    public static int styleid_9 = 2131558519;

    public static int styletransa1a = 2131558520;

    public static int styletransa1b = 2131558521;

    public static int styletransa2a = 2131558522;

    public static int styletransa2b = 2131558523;

    public static int styletransa3a = 2131558524;

    public static int styletransa3b = 2131558525;

    public static int styletransb1a = 2131558526;

    public static int styletransb1b = 2131558527;

    public static int styletransb2a = 2131558528;

    public static int styletransb2b = 2131558529;

    public static int styletransb3a = 2131558530;

    public static int styletransb3b = 2131558531;

    private mipmap() {}
  }

  public static final class navigation {
    public static int mobile_navigation = 2131623936;

    private navigation() {}
  }

  public static final class string {
    public static int aboriginal_img = 2131755035;

    public static int about = 2131755036;

    public static int accept_user = 2131755037;

    public static int action_settings = 2131755038;

    public static int ai_fix = 2131755039;

    public static int answer = 2131755044;

    public static int app_accept_bt = 2131755045;

    public static int app_giveup = 2131755046;

    public static int app_name = 2131755047;

    public static int app_wechat_pay = 2131755048;

    public static int app_wellcome = 2131755049;

    public static int app_zfb_pay = 2131755050;

    public static int appid = 2131755052;

    public static int appkey = 2131755053;

    public static int buy_vip = 2131755060;

    public static int cant_ureg_login_first = 2131755061;

    public static int cartoon = 2131755062;

    public static int change2baby = 2131755063;

    public static int change2boy = 2131755064;

    public static int change2girl = 2131755065;

    public static int change2oldman = 2131755066;

    public static int choose_consult = 2131755071;

    public static int choose_img = 2131755072;

    public static int choose_sex = 2131755073;

    public static int choose_style = 2131755074;

    public static int clean_success = 2131755075;

    public static int clear_cache = 2131755076;

    public static int click_to_send_sms = 2131755078;

    public static int color_enhance = 2131755079;

    public static int color_pencil = 2131755080;

    public static int color_sugar_oil_painting = 2131755081;

    public static int colorenhance_introduce = 2131755082;

    public static int colou_rize = 2131755083;

    public static int colourize = 2131755084;

    public static int colourize_introduce = 2131755085;

    public static int contrastenhance = 2131755086;

    public static int contrastenhance_introduce = 2131755087;

    public static int copy_contract = 2131755088;

    public static int custonmizestylizationbyimg = 2131755089;

    public static int custonmizestylizationbyimg_introduce = 2131755090;

    public static int custonmizestylizationbystyleid = 2131755091;

    public static int custonmizestylizationbystyleid_introduce = 2131755092;

    public static int definitionEnhance = 2131755093;

    public static int definitionenhance_introduce = 2131755094;

    public static int dehaze = 2131755095;

    public static int dehaze_introduce = 2131755096;

    public static int delete = 2131755097;

    public static int deleting = 2131755098;

    public static int denoise = 2131755099;

    public static int denoise_introduce = 2131755100;

    public static int device_id = 2131755101;

    public static int doc_secret = 2131755102;

    public static int doc_user = 2131755103;

    public static int donot_add_the_same = 2131755104;

    public static int editattrage = 2131755105;

    public static int editattrage_introduce = 2131755106;

    public static int editattrsex = 2131755107;

    public static int editattrsex_introduce = 2131755108;

    public static int exit = 2131755110;

    public static int exit_app = 2131755111;

    public static int exit_order = 2131755112;

    public static int exitting = 2131755113;

    public static int fix_before = 2131755117;

    public static int fix_cards = 2131755118;

    public static int fix_end = 2131755119;

    public static int get_data_fail = 2131755120;

    public static int get_data_fail2 = 2131755121;

    public static int get_sms_code = 2131755122;

    public static int get_token_fail = 2131755123;

    public static int gothic_oil_painting = 2131755124;

    public static int griginal_img = 2131755125;

    public static int had_copy_2_clipboard = 2131755126;

    public static int had_loging = 2131755127;

    public static int had_vip = 2131755128;

    public static int ima_compare = 2131755131;

    public static int image_fix_failed = 2131755132;

    public static int image_load_failed = 2131755133;

    public static int image_record = 2131755134;

    public static int image_result = 2131755135;

    public static int image_view = 2131755136;

    public static int img_erro = 2131755137;

    public static int img_format = 2131755138;

    public static int img_not_exist = 2131755139;

    public static int inpainting = 2131755140;

    public static int inpainting_choose = 2131755141;

    public static int inpainting_introduce = 2131755142;

    public static int input_smscode = 2131755143;

    public static int input_you_number = 2131755144;

    public static int is_need_login_key = 2131755145;

    public static int kanagawa_oil_painting = 2131755147;

    public static int katong = 2131755148;

    public static int levender_oil_painting = 2131755149;

    public static int loading = 2131755150;

    public static int loading2 = 2131755151;

    public static int login = 2131755152;

    public static int login_right_now = 2131755153;

    public static int login_warning = 2131755154;

    public static int logining = 2131755155;

    public static int logint_tip = 2131755156;

    public static int menu_gallery = 2131755202;

    public static int menu_home = 2131755203;

    public static int menu_slideshow = 2131755204;

    public static int multipel_mode = 2131755241;

    public static int nav_header_desc = 2131755244;

    public static int nav_header_subtitle = 2131755245;

    public static int nav_header_title = 2131755246;

    public static int navigation_drawer_close = 2131755247;

    public static int navigation_drawer_open = 2131755248;

    public static int need_login_to_fix = 2131755249;

    public static int need_login_to_pay = 2131755250;

    public static int net_fail = 2131755251;

    public static int net_not_available = 2131755252;

    public static int new_suggest = 2131755253;

    public static int no_answer = 2131755254;

    public static int no_data = 2131755255;

    public static int no_login = 2131755256;

    public static int no_result = 2131755257;

    public static int no_url = 2131755258;

    public static int no_vip = 2131755259;

    public static int ok = 2131755260;

    public static int old_price = 2131755261;

    public static int order_pay_fail = 2131755262;

    public static int ordering = 2131755263;

    public static int other_fix = 2131755264;

    public static int pay_fail = 2131755270;

    public static int pay_fail_tip = 2131755271;

    public static int pay_need_login_key = 2131755272;

    public static int pay_result = 2131755273;

    public static int pay_success = 2131755274;

    public static int paying = 2131755275;

    public static int pencil = 2131755276;

    public static int permission_already_turneddown = 2131755277;

    public static int permission_remind = 2131755278;

    public static int phone_cant_null = 2131755279;

    public static int phone_is_null = 2131755280;

    public static int phone_number = 2131755281;

    public static int please_ask_qq = 2131755282;

    public static int please_choose_style_img = 2131755283;

    public static int press_to_choose = 2131755284;

    public static int privacy_policy = 2131755285;

    public static int qualityenhanc_introduce = 2131755286;

    public static int qualityenhance = 2131755287;

    public static int reback = 2131755288;

    public static int rechoose = 2131755289;

    public static int reg_failed = 2131755290;

    public static int remind = 2131755291;

    public static int repeat_order = 2131755292;

    public static int request_failed = 2131755293;

    public static int sava_fail = 2131755294;

    public static int sava_img = 2131755295;

    public static int sava_success = 2131755296;

    public static int selfieanime = 2131755298;

    public static int selfieanime_introduce = 2131755299;

    public static int sendding = 2131755300;

    public static int set_age = 2131755301;

    public static int share = 2131755302;

    public static int single_mode = 2131755303;

    public static int singular_oil_painting = 2131755304;

    public static int sms_code = 2131755305;

    public static int sms_code1 = 2131755306;

    public static int sms_sign = 2131755307;

    public static int start_fix = 2131755308;

    public static int stretchrestore = 2131755310;

    public static int stretchrestore_introduce = 2131755311;

    public static int style = 2131755312;

    public static int style_img = 2131755313;

    public static int styletrans = 2131755314;

    public static int styletrans_introduce = 2131755315;

    public static int suggest = 2131755316;

    public static int suggest_detail = 2131755317;

    public static int suggest_failed = 2131755318;

    public static int suggest_list = 2131755319;

    public static int suggest_tip = 2131755320;

    public static int sugget_cant_null = 2131755321;

    public static int sure_delete = 2131755322;

    public static int sure_to_delete_all = 2131755323;

    public static int sure_to_unlogin = 2131755324;

    public static int sure_to_unreg = 2131755325;

    public static int tip = 2131755326;

    public static int tip_userdoc_title = 2131755327;

    public static int title_activity_main = 2131755328;

    public static int title_default = 2131755329;

    public static int title_home = 2131755330;

    public static int title_info = 2131755331;

    public static int title_record = 2131755332;

    public static int to_shout_oil_painting = 2131755333;

    public static int tv_count = 2131755334;

    public static int tv_time = 2131755335;

    public static int unlogin = 2131755336;

    public static int unlogin_failed = 2131755337;

    public static int unlogin_success = 2131755338;

    public static int unreg_phone = 2131755339;

    public static int unreg_rightnow = 2131755340;

    public static int unreg_tip = 2131755341;

    public static int unreg_tip2 = 2131755342;

    public static int uploading = 2131755343;

    public static int use_without_login = 2131755344;

    public static int user = 2131755345;

    public static int user_accept = 2131755346;

    public static int user_accept1 = 2131755347;

    public static int user_doc = 2131755348;

    public static int user_doc1 = 2131755349;

    public static int user_info = 2131755350;

    public static int user_tip = 2131755351;

    public static int user_userdoc = 2131755352;

    public static int vip_state = 2131755353;

    public static int vip_time = 2131755354;

    public static int wx_appid = 2131755355;

    private string() {}
  }

  public static final class style {
    public static int CheckBox = 2131820820;

    public static int Theme_PhotoFix = 2131821119;

    public static int Theme_PhotoFix_AppBarOverlay = 2131821120;

    public static int Theme_PhotoFix_NoActionBar = 2131821121;

    public static int Theme_PhotoFix_PopupOverlay = 2131821122;

    public static int dialog_custom = 2131821568;

    public static int icon_button_style = 2131821569;

    public static int item_main_style = 2131821570;

    public static int item_text_introduce = 2131821571;

    public static int item_text_style = 2131821572;

    private style() {}
  }

  public static final class styleable {
    public static int[] Titlebar = {2130903040, 2130903041, 2130903939, 2130903942, 2130904131};

    public static int Titlebar_LeftIconRes = 0;

    public static int Titlebar_RightIconRes = 1;

    public static int Titlebar_showLeftIcon = 2;

    public static int Titlebar_showRightIcon = 3;

    public static int Titlebar_titleText = 4;

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    public static int provider_paths = 2131951618;

    private xml() {}
  }
}
