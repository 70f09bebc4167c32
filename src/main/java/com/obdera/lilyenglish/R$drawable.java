/*
 * Maps each drawable name to a fixed int identifier, so other code can refer to an image, shape,
 * selector or animation resource through a compile-time constant instead of a string. The class
 * has only public static final int fields and no methods, so no logic runs here. Callers pass a
 * field's value to the platform's resource lookups or to view and layout setters. Nearly every
 * field is listed in character-code order of its name, and across most of the list each value is
 * one above the value on the line before. Every field is a constant variable, so each class that
 * reads one keeps its own copy of the number from when that class was compiled.
 */
package com.obdera.lilyenglish;

/**
 * The class is final, so it cannot be extended and no subclass can shadow a field with a different
 * number. Every member is static, so readers write R$drawable.name and never create an instance;
 * the implicit default constructor is the only one. Each field is a constant expression and can
 * serve as a case label in a switch. A switch that lists two fields holding the same value would
 * fail to compile.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the abc_ run, which spans 2131230728 to 2131230813: 86 values
     * for the 86 abc_ fields declared up to abc_vector_test. This name comes first in the run
     * because its segment after abc_ begins with "ab_", and "b" sorts before the "c" of "action".
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    /**
     * Values this large do not survive conversion to float, which at this size can only hold
     * multiples of 128. This value, 2131230729, and the one above it, 2131230728, both become
     * 2131230720 as floats, so two different drawables would compare equal. A long or a double
     * holds every value here exactly.
     */
    public static final int abc_action_bar_item_background_material = 2131230729;
    /**
     * When these ids are boxed, for example as List<Integer> elements or map keys, compare them
     * with equals or unbox them first. Integer.valueOf is only guaranteed to cache values from
     * -128 to 127, so two boxes of 2131230730 may be different objects and == between them may be
     * false.
     */
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    /**
     * A name that is a prefix of another name sorts before it. That is why abc_btn_check_material
     * holds 2131230731 and this longer name holds 2131230732. Both come ahead of
     * abc_btn_check_to_on_mtrl_000, because "m" sorts before "t".
     */
    public static final int abc_btn_check_material_anim = 2131230732;
    /**
     * The suffixes _000 and _015 are compared as characters, not as numbers, and they land on the
     * adjacent values 2131230733 and 2131230734. A difference of 15 in the suffix gives a
     * difference of one in the value, so a suffix cannot be turned into a value by arithmetic.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    /**
     * The radio block repeats the check block's layout (plain material, _anim, then two to_on
     * frames) at 2131230737 to 2131230740. Each radio entry is six above its check counterpart:
     * the check material is 2131230731 and this one is 2131230737. The offset comes from the four
     * check fields plus the two names that sort between the blocks, not from any rule in the code.
     */
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    /**
     * The two five-digit suffixes have the same width, as the three-digit pairs above do, so
     * character order matches numeric order: _00001 holds 2131230741 and _00012 holds 2131230742.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    /**
     * The three cab background names take 2131230743 to 2131230745. "internal" sorts before "top",
     * and within the top_ pair the "ma" of material comes before the "mt" of mtrl_alpha.
     */
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    /**
     * The three star sizes take 2131230761 to 2131230763 and the half-star sizes take 2131230764
     * to 2131230766, so for a given size the half-star value is three higher. The 16dp, 36dp and
     * 48dp suffixes are in numeric order only because each number has two digits.
     */
    public static final int abc_ic_star_black_16dp = 2131230761;
    public static final int abc_ic_star_black_36dp = 2131230762;
    public static final int abc_ic_star_black_48dp = 2131230763;
    public static final int abc_ic_star_half_black_16dp = 2131230764;
    public static final int abc_ic_star_half_black_36dp = 2131230765;
    public static final int abc_ic_star_half_black_48dp = 2131230766;
    public static final int abc_ic_voice_search_api_material = 2131230767;
    /**
     * Each dark and light pair in this stretch sits on neighbouring values with dark first,
     * because "d" sorts before "l". This field is 2131230768 and its light partner is 2131230769.
     * The pressed list pair follows the same pattern at 2131230774 and 2131230775, and the
     * selector pair at 2131230780 and 2131230781.
     */
    public static final int abc_item_background_holo_dark = 2131230768;
    public static final int abc_item_background_holo_light = 2131230769;
    public static final int abc_list_divider_material = 2131230770;
    public static final int abc_list_divider_mtrl_alpha = 2131230771;
    public static final int abc_list_focused_holo = 2131230772;
    public static final int abc_list_longpressed_holo = 2131230773;
    public static final int abc_list_pressed_holo_dark = 2131230774;
    public static final int abc_list_pressed_holo_light = 2131230775;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
    public static final int abc_list_selector_background_transition_holo_light = 2131230777;
    public static final int abc_list_selector_disabled_holo_dark = 2131230778;
    public static final int abc_list_selector_disabled_holo_light = 2131230779;
    public static final int abc_list_selector_holo_dark = 2131230780;
    public static final int abc_list_selector_holo_light = 2131230781;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
    public static final int abc_popup_background_mtrl_mult = 2131230783;

    /**
     * The blank line above takes no value. abc_popup_background_mtrl_mult is 2131230783 and this
     * field is 2131230784, so the spacing in the source has no effect on numbering.
     */
    public static final int abc_ratingbar_indicator_material = 2131230784;
    public static final int abc_ratingbar_material = 2131230785;
    public static final int abc_ratingbar_small_material = 2131230786;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
    /**
     * The two to_pressed frames hold 2131230788 and 2131230789.
     * abc_scrubber_control_off_mtrl_alpha, at 2131230787, sorts before them because "of" precedes
     * "to".
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
    public static final int abc_seekbar_thumb_material = 2131230792;
    public static final int abc_seekbar_tick_mark_material = 2131230793;
    public static final int abc_seekbar_track_material = 2131230794;
    public static final int abc_spinner_mtrl_am_alpha = 2131230795;
    public static final int abc_spinner_textfield_background_material = 2131230796;
    public static final int abc_switch_thumb_material = 2131230797;
    public static final int abc_switch_track_mtrl_alpha = 2131230798;
    public static final int abc_tab_indicator_material = 2131230799;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
    public static final int abc_text_cursor_material = 2131230801;
    /**
     * The six selection-handle names take 2131230802 to 2131230807, ordered first by the position
     * word (left, middle, right) and then dark before light. Left-light is 2131230803 and
     * right-dark is 2131230806.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    /**
     * This is the last abc_ field, at 2131230813. The next value, 2131230814, belongs to about_us,
     * even though a single-letter field is declared between them.
     */
    public static final int abc_vector_test = 2131230813;
    /**
     * Declared after the abc_ run, yet it holds 2131230727: one below abc_ab_share_pack_mtrl_alpha
     * and the lowest value in the class. In Java, where a constant is declared has no effect on
     * its value, so reading R$drawable.a yields 2131230727 wherever the line sits.
     */
    public static final int a = 2131230727;

    /**
     * Numbering picks up at 2131230814, one above abc_vector_test. The 1210 fields declared from
     * here to the end of the class span 2131230814 to 2131232023, which is exactly 1210 values;
     * the blank lines in between take none.
     */
    public static final int about_us = 2131230814;
    public static final int about_us_icon = 2131230815;
    public static final int accept = 2131230816;
    public static final int achieve = 2131230817;
    public static final int achieve_bg = 2131230818;
    public static final int achieve_course_bg = 2131230819;
    public static final int achieve_course_bg_two = 2131230820;
    public static final int achieve_select = 2131230821;
    public static final int achievement_bg = 2131230822;
    public static final int achievement_challenge = 2131230823;
    public static final int achievement_dotted_line = 2131230824;
    public static final int achievement_learned = 2131230825;
    public static final int achievement_learning = 2131230826;
    public static final int achievement_lesson = 2131230827;
    public static final int achievement_list_bg = 2131230828;
    public static final int achievement_star = 2131230829;
    public static final int achievement_video = 2131230830;
    public static final int alpha_rect_shape = 2131230831;
    /**
     * answer_a and answer_a2 hold 2131230832 and 2131230833, answer_b and answer_b2 hold
     * 2131230834 and 2131230835, and answer_c holds 2131230836. Each "2" form follows its shorter
     * name. The answer_loading and answer_new_ names come after these because "l" and "n" sort
     * after single letters followed by the end of the name.
     */
    public static final int answer_a = 2131230832;
    public static final int answer_a2 = 2131230833;
    public static final int answer_b = 2131230834;
    public static final int answer_b2 = 2131230835;
    public static final int answer_c = 2131230836;
    public static final int answer_loading = 2131230837;
    public static final int answer_new_a = 2131230838;
    public static final int answer_new_b = 2131230839;
    public static final int audio_cd = 2131230840;
    public static final int audio_evaluation_bg = 2131230841;
    public static final int audio_item_large_shape = 2131230842;
    public static final int audio_item_shape = 2131230843;
    public static final int audio_notification = 2131230844;
    public static final int audio_play_mode = 2131230845;
    public static final int avatar_bg = 2131230846;
    /**
     * Coloured and gray avatar forms are not a fixed distance apart. avatar_ganchu is 2131230847
     * and avatar_gray_ganchu is 2131230852, five higher. avatar_yuechu is 2131230861 and
     * avatar_gray_yuechu is 2131230855, six lower. This is because all gray names sort between the
     * gan and yue groups. Look each one up by name rather than by offset.
     */
    public static final int avatar_ganchu = 2131230847;
    public static final int avatar_gangao = 2131230848;
    public static final int avatar_ganzhong = 2131230849;
    public static final int avatar_good = 2131230850;
    public static final int avatar_gray = 2131230851;
    public static final int avatar_gray_ganchu = 2131230852;
    public static final int avatar_gray_gangao = 2131230853;
    public static final int avatar_gray_ganzhong = 2131230854;
    public static final int avatar_gray_yuechu = 2131230855;
    public static final int avatar_gray_yuegao = 2131230856;
    public static final int avatar_gray_yuezhong = 2131230857;
    public static final int avatar_gray_yunchu = 2131230858;
    public static final int avatar_gray_yungao = 2131230859;
    public static final int avatar_gray_yunzhong = 2131230860;
    public static final int avatar_yuechu = 2131230861;
    public static final int avatar_yuegao = 2131230862;
    public static final int avatar_yuezhong = 2131230863;
    public static final int avatar_yunchu = 2131230864;
    public static final int avatar_yungao = 2131230865;
    public static final int avatar_yunzhong = 2131230866;
    /**
     * The two avd_ names take 2131230867 and 2131230868, with hide before show in character order.
     */
    public static final int avd_hide_password = 2131230867;
    public static final int avd_show_password = 2131230868;
    /**
     * Unlike a, this field sits in both name order and value order: between avd_show_password at
     * 2131230868 and back at 2131230870.
     */
    public static final int b = 2131230869;
    public static final int back = 2131230870;
    public static final int background_rect = 2131230871;
    public static final int background_tab = 2131230872;
    public static final int banner_bg = 2131230873;
    public static final int bantoum = 2131230874;
    /**
     * Each colour has a plain form and a _c form on consecutive values, plain first. Blue is
     * 2131230875 and 2131230876, g is 2131230877 and 2131230878, purple is 2131230879 and
     * 2131230880, and red is 2131230881 and 2131230882.
     */
    public static final int bg_course_detail_item_blue = 2131230875;
    public static final int bg_course_detail_item_blue_c = 2131230876;
    public static final int bg_course_detail_item_g = 2131230877;
    public static final int bg_course_detail_item_g_c = 2131230878;
    public static final int bg_course_detail_item_purple = 2131230879;
    public static final int bg_course_detail_item_purple_c = 2131230880;
    public static final int bg_course_detail_item_red = 2131230881;
    public static final int bg_course_detail_item_red_c = 2131230882;
    public static final int bg_dialog_learntips = 2131230883;
    public static final int bg_dialog_learntips_btn_shap_ore = 2131230884;
    public static final int bg_dialog_learntips_btn_shap_white = 2131230885;
    public static final int bg_dialog_learntips_cancle = 2131230886;
    public static final int bg_dialog_learntips_submit = 2131230887;
    public static final int bg_dialog_left_white = 2131230888;
    public static final int bg_dialog_right_white = 2131230889;
    public static final int bg_ico_lesson_tip_titles_bg = 2131230890;
    /**
     * The bg_learchrecode_ and bg_learnrecode_ names are distinct identifiers. At the fifth
     * letter, "c" sorts before "n", so the three learch fields take 2131230891 to 2131230893 and
     * the learn-record fields start at 2131230894. Code must use the exact spelling to get the
     * intended value.
     */
    public static final int bg_learchrecode_unline_socer_b = 2131230891;
    public static final int bg_learchrecode_unline_socer_d = 2131230892;
    public static final int bg_learchrecode_unline_socer_r = 2131230893;
    /**
     * Each learn-record group background is followed by its _open form on the next value: close is
     * 2131230894 and close_open is 2131230895, comp is 2131230896 and 2131230897, and i is
     * 2131230898 and 2131230899. The single bg_learnrecode_group_statue comes last, at 2131230900.
     */
    public static final int bg_learnrecode_group_close = 2131230894;
    public static final int bg_learnrecode_group_close_open = 2131230895;
    public static final int bg_learnrecode_group_comp = 2131230896;
    public static final int bg_learnrecode_group_comp_open = 2131230897;
    public static final int bg_learnrecode_group_i = 2131230898;
    public static final int bg_learnrecode_group_i_open = 2131230899;
    public static final int bg_learnrecode_group_statue = 2131230900;
    public static final int bg_learnrecode_item_b = 2131230901;
    public static final int bg_learnrecode_item_ljxx = 2131230902;
    public static final int bg_learnrecode_item_progress = 2131230903;
    public static final int bg_learnrecode_item_progress_bg = 2131230904;
    public static final int bg_learnrecode_item_progress_style = 2131230905;
    public static final int bg_learnrecode_item_xkxq = 2131230906;
    public static final int bg_lesson_point = 2131230907;
    public static final int bg_list_white = 2131230908;
    public static final int bg_list_white_bottom = 2131230909;
    public static final int bg_list_white_end = 2131230910;
    public static final int bg_list_white_full = 2131230911;
    public static final int bg_reading = 2131230912;
    public static final int bg_reading_bar = 2131230913;
    public static final int bg_reading_btn_ble = 2131230914;
    public static final int bg_reading_btn_ore = 2131230915;
    public static final int bg_reading_title = 2131230916;
    public static final int bg_round_white = 2131230917;
    public static final int bg_shape_element = 2131230918;
    public static final int bg_shape_lesson_tip_btn = 2131230919;
    public static final int bg_shape_lesson_tip_or = 2131230920;
    public static final int bg_shape_lesson_tip_title = 2131230921;
    public static final int bg_shape_reading = 2131230922;
    public static final int bg_shape_reading_questions = 2131230923;
    public static final int big_white_box = 2131230924;
    public static final int black_background = 2131230925;
    public static final int black_border_box = 2131230926;
    public static final int blackboard = 2131230927;
    public static final int blue_box = 2131230928;
    public static final int blue_dotter = 2131230929;
    public static final int bofan = 2131230930;
    public static final int brvah_sample_footer_loading = 2131230931;
    public static final int brvah_sample_footer_loading_progress = 2131230932;
    /**
     * Within each checkbox state, the static image comes before its animation: "_mtrl" sorts ahead
     * of "_to_" because "m" precedes "t". checked is 2131230933, its animation is 2131230934,
     * unchecked is 2131230935, and its animation is 2131230936.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230933;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230934;
    public static final int btn_checkbox_unchecked_mtrl = 2131230935;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230936;
    public static final int btn_lightgreen_bg = 2131230937;
    /**
     * btn_loaction_normal and btn_loaction_pressed, at 2131230938 and 2131230939, are separate
     * names from btn_location_selector at 2131230940. "loa" sorts before "loc", so the selector
     * comes third. Code referring to either pair must use the spelling declared here.
     */
    public static final int btn_loaction_normal = 2131230938;
    public static final int btn_loaction_pressed = 2131230939;
    public static final int btn_location_selector = 2131230940;
    public static final int btn_protocol = 2131230941;
    public static final int btn_protocol_y = 2131230942;
    public static final int btn_radio_off_mtrl = 2131230943;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230944;
    public static final int btn_radio_on_mtrl = 2131230945;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230946;
    public static final int btn_submit_progress = 2131230947;
    public static final int button_bg = 2131230948;
    public static final int button_blue_bg = 2131230949;
    public static final int button_long = 2131230950;
    public static final int button_new_orange_bg = 2131230951;
    public static final int button_ok = 2131230952;
    public static final int button_orange_bg = 2131230953;
    public static final int button_orange_shape = 2131230954;
    public static final int button_oval_background_small = 2131230955;
    public static final int button_oval_gray_background = 2131230956;
    public static final int button_oval_orange_background = 2131230957;
    public static final int button_shape = 2131230958;
    public static final int button_short = 2131230959;
    public static final int button_yellow_bg = 2131230960;
    /**
     * This field holds 2131230961, between button_yellow_bg at 2131230960 and ceping at
     * 2131230962. The blank line after it does not break the sequence.
     */
    public static final int c = 2131230961;

    public static final int ceping = 2131230962;
    public static final int certificate_bg = 2131230963;
    public static final int certificate_gray_bg = 2131230964;
    public static final int certificate_gray_title = 2131230965;
    public static final int certificate_guide = 2131230966;
    public static final int certificate_tip = 2131230967;
    public static final int certificate_title = 2131230968;
    public static final int check_install_shape = 2131230969;
    public static final int checkbox_background = 2131230970;
    public static final int checkbox_option_bg = 2131230971;
    public static final int chidao = 2131230972;
    public static final int children = 2131230973;
    /**
     * chinese_dialgo_close at 2131230974 and chinese_dialog_description at 2131230975 are separate
     * identifiers. "dialg" sorts before "dialo" because "g" precedes "o".
     */
    public static final int chinese_dialgo_close = 2131230974;
    public static final int chinese_dialog_description = 2131230975;
    public static final int chinese_dialog_text_shape = 2131230976;
    public static final int chinese_element_bg = 2131230977;
    public static final int chinese_element_image = 2131230978;
    public static final int chinese_intro = 2131230979;
    public static final int chinese_lesson_bg = 2131230980;
    public static final int chinese_lesson_title = 2131230981;
    public static final int chinese_title = 2131230982;
    public static final int chuqin = 2131230983;
    public static final int circle_bg = 2131230984;
    public static final int circle_shadow = 2131230985;
    public static final int class_bg = 2131230986;
    public static final int class_finish_summary = 2131230987;
    public static final int class_photo = 2131230988;
    public static final int class_status = 2131230989;
    public static final int classteam = 2131230990;
    public static final int close = 2131230991;
    public static final int complete_class = 2131230992;
    public static final int contact_us = 2131230993;
    /**
     * The thirteen coupon_ fields span 2131230994 to 2131231006. The cas and dis groups each have
     * a plain, _ok and _un form, while coupon_class has only plain and _ok at 2131230997 and
     * 2131230998. So the _un forms are not a fixed step from their base in every group.
     */
    public static final int coupon_cas = 2131230994;
    public static final int coupon_cas_ok = 2131230995;
    public static final int coupon_cas_un = 2131230996;
    public static final int coupon_class = 2131230997;
    public static final int coupon_class_ok = 2131230998;
    public static final int coupon_dis = 2131230999;
    public static final int coupon_dis_ok = 2131231000;
    public static final int coupon_dis_un = 2131231001;
    public static final int coupon_empty = 2131231002;
    public static final int coupon_expire = 2131231003;
    public static final int coupon_gray = 2131231004;
    public static final int coupon_unenable = 2131231005;
    public static final int coupon_used = 2131231006;
    public static final int course_certificate_star = 2131231007;
    public static final int course_certificate_title = 2131231008;
    public static final int course_shadow_button = 2131231009;
    public static final int course_shadow_oval = 2131231010;
    public static final int cp_bg = 2131231011;
    public static final int cuo = 2131231012;
    public static final int current_clock = 2131231013;
    public static final int current_course = 2131231014;
    /**
     * This field holds 2131231015, between current_course at 2131231014 and danren at 2131231016.
     */
    public static final int d = 2131231015;
    /**
     * No danren5 is declared, and no value is left open for it: danren4 is 2131231020 and danren6
     * is 2131231021. danren_bule follows at 2131231022 because every digit sorts before "_". A
     * name's digits say nothing about how far its value is from its neighbours.
     */
    public static final int danren = 2131231016;
    public static final int danren1 = 2131231017;
    public static final int danren2 = 2131231018;
    public static final int danren3 = 2131231019;
    public static final int danren4 = 2131231020;
    public static final int danren6 = 2131231021;
    public static final int danren_bule = 2131231022;
    public static final int dark_green_box = 2131231023;
    public static final int dayuhao = 2131231024;
    /**
     * This field holds 2131231025, between dayuhao at 2131231024 and desert at 2131231026.
     */
    public static final int de = 2131231025;
    public static final int desert = 2131231026;
    /**
     * The six design_ fields take 2131231027 to 2131231032. design_ic_visibility comes before
     * design_ic_visibility_off, and design_password_eye and design_snackbar_background come last.
     */
    public static final int design_bottom_navigation_item_background = 2131231027;
    public static final int design_fab_background = 2131231028;
    public static final int design_ic_visibility = 2131231029;
    public static final int design_ic_visibility_off = 2131231030;
    public static final int design_password_eye = 2131231031;
    public static final int design_snackbar_background = 2131231032;
    /**
     * detail_bg1, at 2131231033, sorts ahead of detail_bg_blue, at 2131231034, because a digit has
     * a lower character code than "_". detail_bg_bluef then follows at 2131231035 as the longer
     * name.
     */
    public static final int detail_bg1 = 2131231033;
    public static final int detail_bg_blue = 2131231034;
    public static final int detail_bg_bluef = 2131231035;
    public static final int dialog_bg_rect = 2131231036;
    public static final int dialog_gray_half = 2131231037;
    public static final int dialog_open_shape = 2131231038;
    public static final int dialog_red_half = 2131231039;
    public static final int dialog_tip_item_shape = 2131231040;
    public static final int dingdan = 2131231041;
    public static final int directory = 2131231042;
    public static final int dotted_blue_line = 2131231043;
    public static final int dotted_box = 2131231044;
    public static final int dotted_line = 2131231045;
    public static final int dotted_lines = 2131231046;
    public static final int dotted_orange_line = 2131231047;
    public static final int down_arrow = 2131231048;
    public static final int download_apk_bg_s = 2131231049;
    public static final int dui = 2131231050;
    public static final int edit_bg = 2131231051;
    public static final int edit_bottom_line = 2131231052;
    public static final int edit_clear = 2131231053;
    public static final int edit_line = 2131231054;
    public static final int element_bg = 2131231055;
    public static final int element_green_tip_shape = 2131231056;
    public static final int element_left_red_tip_shape = 2131231057;
    public static final int element_number_shape = 2131231058;
    public static final int element_red_tip_shape = 2131231059;
    public static final int empty = 2131231060;
    public static final int eval_bg = 2131231061;
    public static final int eval_show1 = 2131231062;
    public static final int evaluation_bg = 2131231063;

    /**
     * The 31 exo_ fields span 2131231064 to 2131231094 in four sub-blocks: twelve controls, one
     * edit-mode logo, seven icons, three media actions and eight notification images. Matching
     * names are not a fixed distance apart across blocks. controls_play is 2131231069, icon_play
     * is 11 higher at 2131231080, and notification_play is 10 above that at 2131231090.
     */
    public static final int exo_controls_fastforward = 2131231064;
    public static final int exo_controls_fullscreen_enter = 2131231065;
    public static final int exo_controls_fullscreen_exit = 2131231066;
    public static final int exo_controls_next = 2131231067;
    public static final int exo_controls_pause = 2131231068;
    public static final int exo_controls_play = 2131231069;
    public static final int exo_controls_previous = 2131231070;
    public static final int exo_controls_repeat_all = 2131231071;
    public static final int exo_controls_repeat_off = 2131231072;
    public static final int exo_controls_repeat_one = 2131231073;
    public static final int exo_controls_rewind = 2131231074;
    public static final int exo_controls_shuffle = 2131231075;
    public static final int exo_edit_mode_logo = 2131231076;
    public static final int exo_icon_fastforward = 2131231077;
    public static final int exo_icon_next = 2131231078;
    public static final int exo_icon_pause = 2131231079;
    public static final int exo_icon_play = 2131231080;
    public static final int exo_icon_previous = 2131231081;
    public static final int exo_icon_rewind = 2131231082;
    public static final int exo_icon_stop = 2131231083;
    public static final int exo_media_action_repeat_all = 2131231084;
    public static final int exo_media_action_repeat_off = 2131231085;
    public static final int exo_media_action_repeat_one = 2131231086;
    public static final int exo_notification_fastforward = 2131231087;
    public static final int exo_notification_next = 2131231088;
    public static final int exo_notification_pause = 2131231089;
    public static final int exo_notification_play = 2131231090;
    public static final int exo_notification_previous = 2131231091;
    public static final int exo_notification_rewind = 2131231092;
    public static final int exo_notification_small_icon = 2131231093;
    public static final int exo_notification_stop = 2131231094;
    public static final int expert_border_shape = 2131231095;
    public static final int fanhui = 2131231096;
    public static final int fendou = 2131231097;
    public static final int file = 2131231098;
    /**
     * The detail and session file icons list the same 14 suffixes in the same order, detail at
     * 2131231099 to 2131231112 and session at 2131231113 to 2131231126. So each session value is
     * its detail value plus 14: pdf is 2131231105 and 2131231119. This offset depends on the two
     * lists keeping identical suffixes.
     */
    public static final int file_ic_detail_excel = 2131231099;
    public static final int file_ic_detail_gif = 2131231100;
    public static final int file_ic_detail_html = 2131231101;
    public static final int file_ic_detail_jpg = 2131231102;
    public static final int file_ic_detail_mp3 = 2131231103;
    public static final int file_ic_detail_mp4 = 2131231104;
    public static final int file_ic_detail_pdf = 2131231105;
    public static final int file_ic_detail_png = 2131231106;
    public static final int file_ic_detail_ppt = 2131231107;
    public static final int file_ic_detail_rar = 2131231108;
    public static final int file_ic_detail_txt = 2131231109;
    /**
     * The _unknow suffix sorts between txt and word, so it sits at 2131231110 among the named
     * formats rather than at either end of the list.
     */
    public static final int file_ic_detail_unknow = 2131231110;
    public static final int file_ic_detail_word = 2131231111;
    public static final int file_ic_detail_zip = 2131231112;
    public static final int file_ic_session_excel = 2131231113;
    public static final int file_ic_session_gif = 2131231114;
    public static final int file_ic_session_html = 2131231115;
    public static final int file_ic_session_jpg = 2131231116;
    public static final int file_ic_session_mp3 = 2131231117;
    public static final int file_ic_session_mp4 = 2131231118;
    public static final int file_ic_session_pdf = 2131231119;
    public static final int file_ic_session_png = 2131231120;
    public static final int file_ic_session_ppt = 2131231121;
    public static final int file_ic_session_rar = 2131231122;
    public static final int file_ic_session_txt = 2131231123;
    public static final int file_ic_session_unknow = 2131231124;
    public static final int file_ic_session_word = 2131231125;
    public static final int file_ic_session_zip = 2131231126;
    public static final int filled = 2131231127;
    public static final int folder = 2131231128;
    public static final int folder_background = 2131231129;
    public static final int fraction_bg = 2131231130;
    public static final int free_eval_bg = 2131231131;
    public static final int free_eval_bg2 = 2131231132;
    public static final int free_eval_rect_bg = 2131231133;
    public static final int free_evaluation_bg = 2131231134;
    public static final int free_evaluation_teacher = 2131231135;
    public static final int free_icon = 2131231136;
    public static final int free_zhuhe_icon = 2131231137;
    public static final int freetest_report_bg = 2131231138;
    public static final int fullscreen = 2131231139;
    public static final int future_clock = 2131231140;
    public static final int good = 2131231141;
    public static final int gradient_background = 2131231142;
    public static final int graduation_bg = 2131231143;
    public static final int graduation_show_shape = 2131231144;
    public static final int gray_border_box = 2131231145;
    public static final int gray_border_oval_box = 2131231146;
    public static final int gray_box = 2131231147;
    public static final int gray_heart = 2131231148;
    public static final int gray_oval_shape = 2131231149;
    public static final int gray_radius = 2131231150;
    public static final int gray_rect_shape = 2131231151;
    public static final int gray_round_bg = 2131231152;
    public static final int gray_round_border_box = 2131231153;
    public static final int green_border_box = 2131231154;
    public static final int green_border_shape = 2131231155;
    public static final int green_box = 2131231156;
    public static final int green_dotter = 2131231157;
    public static final int green_progress_bg = 2131231158;
    public static final int greey_dotter = 2131231159;
    public static final int guanbi = 2131231160;
    /**
     * In each colour, the _pad form comes first because "_pad_shape" sorts before "_shape" ("p"
     * precedes "s"). gray_pad is 2131231161 and plain gray is 2131231162. Green and red follow the
     * same pattern up to 2131231166.
     */
    public static final int half_circle_gray_pad_shape = 2131231161;
    public static final int half_circle_gray_shape = 2131231162;
    public static final int half_circle_green_pad_shape = 2131231163;
    public static final int half_circle_green_shape = 2131231164;
    public static final int half_circle_red_pad_shape = 2131231165;
    public static final int half_circle_red_shape = 2131231166;
    public static final int half_rect_gray_shape = 2131231167;
    public static final int half_rect_green_shape = 2131231168;
    public static final int half_rect_red_shape = 2131231169;
    public static final int half_rounder_bg = 2131231170;
    public static final int happy_danren = 2131231171;
    public static final int header_course_progress = 2131231172;
    public static final int help_oval_border = 2131231173;
    public static final int help_oval_border2 = 2131231174;
    /**
     * The 28 home-prefixed fields span 2131231175 to 2131231202, starting with home itself and
     * ending with home_unselect. Each suffixed name follows the bare one because the bare name is
     * a prefix of all of them.
     */
    public static final int home = 2131231175;
    public static final int home_banner = 2131231176;
    public static final int home_bg = 2131231177;
    public static final int home_button_bg = 2131231178;
    public static final int home_course_calender = 2131231179;
    public static final int home_course_plan = 2131231180;
    public static final int home_fine_class = 2131231181;
    public static final int home_information_icon = 2131231182;
    public static final int home_learn = 2131231183;
    public static final int home_learning_record = 2131231184;
    public static final int home_mine_course = 2131231185;
    public static final int home_offline = 2131231186;
    public static final int home_offline_pic = 2131231187;
    public static final int home_offline_share = 2131231188;
    public static final int home_offline_share_again = 2131231189;
    public static final int home_offline_share_show = 2131231190;
    public static final int home_online_bg = 2131231191;
    public static final int home_online_completed = 2131231192;
    public static final int home_online_had = 2131231193;
    public static final int home_order_bg = 2131231194;
    public static final int home_pic = 2131231195;
    public static final int home_record = 2131231196;
    public static final int home_rect_holder = 2131231197;
    public static final int home_school_recomendation = 2131231198;
    public static final int home_square_holder = 2131231199;
    public static final int home_team = 2131231200;
    public static final int home_tip_close = 2131231201;
    public static final int home_unselect = 2131231202;
    public static final int horizontal_border = 2131231203;
    public static final int huabian = 2131231204;
    /**
     * Because "_" has a lower character code than any lowercase letter, the ic_ names (2131231205
     * to 2131231226) all come before ico_ (from 2131231227). ico_ comes before icon_ (from
     * 2131231241), and icon_ comes before icos_learnrecode_rating at 2131231246.
     */
    public static final int ic_advanced_team = 2131231205;
    public static final int ic_black_list = 2131231206;
    public static final int ic_brightness_1_black_24dp = 2131231207;
    public static final int ic_calendar_black_24dp = 2131231208;
    public static final int ic_clear_black_24dp = 2131231209;
    public static final int ic_close_black_24dp = 2131231210;
    public static final int ic_edit_black_24dp = 2131231211;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231212;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231213;
    public static final int ic_launcher_foreground = 2131231214;
    public static final int ic_menu_arrow_down_black_24dp = 2131231215;
    public static final int ic_menu_arrow_up_black_24dp = 2131231216;
    public static final int ic_mtrl_checked_circle = 2131231217;
    public static final int ic_mtrl_chip_checked_black = 2131231218;
    public static final int ic_mtrl_chip_checked_circle = 2131231219;
    public static final int ic_mtrl_chip_close_circle = 2131231220;
    public static final int ic_my_computer = 2131231221;
    public static final int ic_pause_black_24dp = 2131231222;
    public static final int ic_play_arrow_black_24dp = 2131231223;
    public static final int ic_secretary = 2131231224;
    public static final int ic_sentiment_dissatisfied_black_24dp = 2131231225;
    public static final int ic_skip_next_black_24dp = 2131231226;
    public static final int ico_answer_complete = 2131231227;
    public static final int ico_learn_stlist = 2131231228;
    public static final int ico_learnrecode_accrol_down = 2131231229;
    public static final int ico_learnrecode_accrol_right = 2131231230;
    public static final int ico_learnrecode_rating_g = 2131231231;
    public static final int ico_learnrecode_rating_y = 2131231232;
    /**
     * ico_lession_point_text and ico_lession_point_video, at 2131231233 and 2131231234, are
     * distinct from ico_lesson_point_close at 2131231235. "lessi" sorts before "lesso", so the two
     * spellings form separate runs.
     */
    public static final int ico_lession_point_text = 2131231233;
    public static final int ico_lession_point_video = 2131231234;
    public static final int ico_lesson_point_close = 2131231235;
    public static final int ico_reading_back = 2131231236;
    /**
     * The three reading-play frames sit on 2131231237, 2131231238 and 2131231239, so within this
     * set frame n is 2131231237 plus n. That holds only for single-digit suffixes.
     */
    public static final int ico_reading_play0 = 2131231237;
    public static final int ico_reading_play1 = 2131231238;
    public static final int ico_reading_play2 = 2131231239;
    public static final int ico_zbk = 2131231240;
    public static final int icon_dan = 2131231241;
    public static final int icon_no_coupon = 2131231242;
    public static final int icon_no_lily_corn = 2131231243;
    public static final int icon_verify_remind = 2131231244;
    public static final int icon_video = 2131231245;
    public static final int icos_learnrecode_rating = 2131231246;
    public static final int image_border_bg = 2131231247;
    public static final int image_fail = 2131231248;
    public static final int image_oval_bg = 2131231249;
    public static final int image_rect_bg = 2131231250;
    public static final int image_small_rect_bg = 2131231251;
    public static final int informal = 2131231252;
    public static final int information = 2131231253;
    public static final int insert = 2131231254;
    public static final int introduce_beijing = 2131231255;
    public static final int invisible = 2131231256;
    public static final int iocn_not_login = 2131231257;
    public static final int item_white_padding = 2131231258;
    public static final int jpush_ic_richpush_actionbar_back = 2131231259;
    public static final int jpush_ic_richpush_actionbar_divider = 2131231260;
    public static final int jpush_richpush_btn_selector = 2131231261;
    public static final int jpush_richpush_progressbar = 2131231262;
    public static final int kaixin = 2131231263;
    public static final int kechengzixun = 2131231264;
    public static final int kefu = 2131231265;
    public static final int laba = 2131231266;
    public static final int leader_board_bg = 2131231267;
    public static final int leader_board_bg2 = 2131231268;
    public static final int leader_board_header = 2131231269;
    public static final int leader_board_title = 2131231270;
    public static final int leader_border_rect = 2131231271;
    public static final int leak_canary_icon = 2131231272;
    public static final int leak_canary_notification = 2131231273;
    public static final int leak_canary_toast_background = 2131231274;
    public static final int learn_effect = 2131231275;
    public static final int left_header = 2131231276;
    /**
     * The 47 lesson_ fields span 2131231277 to 2131231323. Related names are not always adjacent:
     * lesson_loading sits between lesson_list_icon and lesson_offline_shape, away from
     * lesson_progress_ing.
     */
    public static final int lesson_audio_bg = 2131231277;
    public static final int lesson_beijing = 2131231278;
    public static final int lesson_completed = 2131231279;
    public static final int lesson_detail_bg = 2131231280;
    public static final int lesson_detail_chinese = 2131231281;
    public static final int lesson_detail_guidance = 2131231282;
    public static final int lesson_detail_record = 2131231283;
    public static final int lesson_detail_report = 2131231284;
    public static final int lesson_detail_table = 2131231285;
    public static final int lesson_detail_task = 2131231286;
    public static final int lesson_fanhui = 2131231287;
    public static final int lesson_finish_summary = 2131231288;
    public static final int lesson_gray_star = 2131231289;
    public static final int lesson_icon = 2131231290;
    public static final int lesson_learn_detail_bg = 2131231291;
    public static final int lesson_learn_detail_bg2 = 2131231292;
    public static final int lesson_learn_detail_body = 2131231293;
    public static final int lesson_learn_detail_bottom_bg = 2131231294;
    public static final int lesson_learn_detail_header = 2131231295;
    public static final int lesson_learn_detail_top_bg = 2131231296;
    public static final int lesson_learn_leader_bg = 2131231297;
    public static final int lesson_learn_leader_bottom = 2131231298;
    public static final int lesson_learn_leader_middle = 2131231299;
    public static final int lesson_learn_leader_top = 2131231300;
    public static final int lesson_list_icon = 2131231301;
    public static final int lesson_loading = 2131231302;
    public static final int lesson_offline_shape = 2131231303;
    /**
     * lesson_progress_ing, at 2131231304, comes before lesson_progressbg, at 2131231305, because
     * "_" sorts ahead of "b". The same rule places lesson_study_progress_clock before
     * lesson_study_progressbg.
     */
    public static final int lesson_progress_ing = 2131231304;
    public static final int lesson_progressbg = 2131231305;
    public static final int lesson_report_share = 2131231306;
    public static final int lesson_report_share_gif = 2131231307;
    public static final int lesson_star = 2131231308;
    public static final int lesson_study_progress = 2131231309;
    public static final int lesson_study_progress_clock = 2131231310;
    public static final int lesson_study_progressbg = 2131231311;
    public static final int lesson_study_second_progressbg = 2131231312;
    public static final int lesson_suo = 2131231313;
    public static final int lesson_task = 2131231314;
    public static final int lesson_task_close = 2131231315;
    public static final int lesson_task_list_shape = 2131231316;
    public static final int lesson_task_shape = 2131231317;
    public static final int lesson_task_star = 2131231318;
    public static final int lesson_task_title = 2131231319;
    public static final int lesson_time_bg = 2131231320;
    public static final int lesson_time_suo = 2131231321;
    public static final int lesson_title_img = 2131231322;
    public static final int lesson_unlearn = 2131231323;
    public static final int light_gray_round_border_box = 2131231324;
    public static final int light_green_box = 2131231325;
    public static final int lily_coin_bg = 2131231326;
    public static final int lily_coin_ovel_bg = 2131231327;
    public static final int lily_say_item = 2131231328;
    public static final int lilybi = 2131231329;
    public static final int lilysay = 2131231330;
    public static final int lin_protocol = 2131231331;
    public static final int lin_protocol_body = 2131231332;
    public static final int line_vertical = 2131231333;
    public static final int link_ring = 2131231334;
    public static final int list_header_line_half = 2131231335;
    public static final int list_holder_bg = 2131231336;
    public static final int listen_danren = 2131231337;
    public static final int listen_danren1 = 2131231338;
    public static final int loading_background = 2131231339;
    public static final int loading_img = 2131231340;
    public static final int logo = 2131231341;
    public static final int logo_small = 2131231342;
    public static final int logout = 2131231343;
    /**
     * The three main_ selectors take 2131231344 to 2131231346, ordered by their middle word:
     * achievement, home, mine.
     */
    public static final int main_achievement_selector = 2131231344;
    public static final int main_home_selector = 2131231345;
    public static final int main_mine_selector = 2131231346;
    public static final int marker_info_bg = 2131231347;
    public static final int mengceng = 2131231348;
    public static final int message_bg = 2131231349;
    public static final int message_plus_file_normal = 2131231350;
    public static final int message_plus_file_pressed = 2131231351;
    public static final int message_plus_file_selector = 2131231352;
    public static final int middle_desert = 2131231353;
    public static final int middle_dotted = 2131231354;
    public static final int mine = 2131231355;
    public static final int mine_bg = 2131231356;
    public static final int mine_bg_long = 2131231357;
    public static final int mine_changjianwenti = 2131231358;
    public static final int mine_guanyuwomen = 2131231359;
    public static final int mine_header_bg = 2131231360;
    public static final int mine_kechengrili = 2131231361;
    public static final int mine_lilybi = 2131231362;
    public static final int mine_qimozongjie = 2131231363;
    public static final int mine_select = 2131231364;
    public static final int mine_share_item = 2131231365;
    public static final int mine_tongguanzhengshu = 2131231366;
    public static final int mine_xingtongshezhi = 2131231367;
    /**
     * minr_youhuiquan, at 2131231368, sorts after every mine_ field because "r" follows "e", and
     * before modify_password because "i" precedes "o".
     */
    public static final int minr_youhuiquan = 2131231368;
    public static final int modify_password = 2131231369;
    public static final int movie_bg = 2131231370;
    public static final int movie_btn = 2131231371;
    /**
     * The 169 mq_ fields span 2131231372 to 2131231540. Several sub-sequences in this block are
     * numbered frames whose values follow the character order of their names, not the numbers in
     * them.
     */
    public static final int mq_anim_redirect_queue = 2131231372;
    public static final int mq_anim_voice_left_playing = 2131231373;
    public static final int mq_anim_voice_right_playing = 2131231374;
    public static final int mq_arrow_right = 2131231375;
    public static final int mq_bg_edit_view = 2131231376;
    public static final int mq_bg_msg_left = 2131231377;
    public static final int mq_bg_msg_right = 2131231378;
    public static final int mq_bg_title = 2131231379;
    public static final int mq_checkbox_uncheck = 2131231380;
    public static final int mq_checkbox_unchecked = 2131231381;
    public static final int mq_conversation_edit_bg = 2131231382;
    /**
     * The emoji suffixes are compared as text. mq_emoji_1 is 2131231383 and mq_emoji_10 is the
     * next value, 2131231384, while mq_emoji_2 is 2131231394. Emoji n cannot be reached by adding
     * n to the first value; each must be named.
     */
    public static final int mq_emoji_1 = 2131231383;
    public static final int mq_emoji_10 = 2131231384;
    public static final int mq_emoji_11 = 2131231385;
    public static final int mq_emoji_12 = 2131231386;
    public static final int mq_emoji_13 = 2131231387;
    public static final int mq_emoji_14 = 2131231388;
    public static final int mq_emoji_15 = 2131231389;
    public static final int mq_emoji_16 = 2131231390;
    public static final int mq_emoji_17 = 2131231391;
    public static final int mq_emoji_18 = 2131231392;
    public static final int mq_emoji_19 = 2131231393;
    public static final int mq_emoji_2 = 2131231394;
    public static final int mq_emoji_20 = 2131231395;
    public static final int mq_emoji_21 = 2131231396;
    public static final int mq_emoji_22 = 2131231397;
    public static final int mq_emoji_23 = 2131231398;
    public static final int mq_emoji_24 = 2131231399;
    public static final int mq_emoji_25 = 2131231400;
    public static final int mq_emoji_26 = 2131231401;
    public static final int mq_emoji_27 = 2131231402;
    public static final int mq_emoji_28 = 2131231403;
    public static final int mq_emoji_29 = 2131231404;
    public static final int mq_emoji_3 = 2131231405;
    public static final int mq_emoji_30 = 2131231406;
    public static final int mq_emoji_31 = 2131231407;
    public static final int mq_emoji_32 = 2131231408;
    public static final int mq_emoji_33 = 2131231409;
    public static final int mq_emoji_34 = 2131231410;
    public static final int mq_emoji_35 = 2131231411;
    public static final int mq_emoji_36 = 2131231412;
    public static final int mq_emoji_4 = 2131231413;
    public static final int mq_emoji_5 = 2131231414;
    public static final int mq_emoji_6 = 2131231415;
    public static final int mq_emoji_7 = 2131231416;
    public static final int mq_emoji_8 = 2131231417;
    public static final int mq_emoji_9 = 2131231418;
    /**
     * mq_emoji_delete, at 2131231419, follows all 36 numbered emoji because every digit sorts
     * before "d".
     */
    public static final int mq_emoji_delete = 2131231419;
    public static final int mq_evaluate_bad = 2131231420;
    public static final int mq_evaluate_good = 2131231421;
    public static final int mq_evaluate_medium = 2131231422;
    public static final int mq_ic_add_img = 2131231423;
    public static final int mq_ic_angry_face = 2131231424;
    public static final int mq_ic_back = 2131231425;
    public static final int mq_ic_back_white = 2131231426;
    public static final int mq_ic_camera_active = 2131231427;
    public static final int mq_ic_camera_normal = 2131231428;
    public static final int mq_ic_cb_checked = 2131231429;
    public static final int mq_ic_cb_normal = 2131231430;
    public static final int mq_ic_delete_icon = 2131231431;
    public static final int mq_ic_download = 2131231432;
    public static final int mq_ic_download_gray = 2131231433;
    public static final int mq_ic_emoji_active = 2131231434;
    public static final int mq_ic_emoji_normal = 2131231435;
    public static final int mq_ic_evaluate_active = 2131231436;
    public static final int mq_ic_evaluate_normal = 2131231437;
    public static final int mq_ic_file = 2131231438;
    public static final int mq_ic_gallery_arrow_down = 2131231439;
    public static final int mq_ic_gallery_arrow_up = 2131231440;
    public static final int mq_ic_gallery_camera = 2131231441;
    public static final int mq_ic_holder_avatar = 2131231442;
    public static final int mq_ic_holder_dark = 2131231443;
    public static final int mq_ic_holder_light = 2131231444;
    public static final int mq_ic_image_active = 2131231445;
    public static final int mq_ic_image_normal = 2131231446;
    public static final int mq_ic_mic_active = 2131231447;
    public static final int mq_ic_mic_normal = 2131231448;
    public static final int mq_ic_msg_failed = 2131231449;
    public static final int mq_ic_neutral_face = 2131231450;
    public static final int mq_ic_send_icon_grey = 2131231451;
    public static final int mq_ic_send_icon_white = 2131231452;
    public static final int mq_ic_smiling_face = 2131231453;
    /**
     * The three loading frames take 2131231454 to 2131231456. With single digits only, frame n is
     * 2131231453 plus n.
     */
    public static final int mq_loading_1 = 2131231454;
    public static final int mq_loading_2 = 2131231455;
    public static final int mq_loading_3 = 2131231456;
    public static final int mq_radio_btn_checked = 2131231457;
    public static final int mq_radio_btn_uncheck = 2131231458;
    /**
     * The 32 redirect frames use two-digit suffixes, so text order and numeric order agree. Frame
     * n is 2131231459 plus n; for example _17 is 2131231476. Any frame numbered 32 or higher is
     * absent here, and adding to _00 past 31 reaches mq_rotate_progress_bar at 2131231491.
     */
    public static final int mq_redirect_queue_00 = 2131231459;
    public static final int mq_redirect_queue_01 = 2131231460;
    public static final int mq_redirect_queue_02 = 2131231461;
    public static final int mq_redirect_queue_03 = 2131231462;
    public static final int mq_redirect_queue_04 = 2131231463;
    public static final int mq_redirect_queue_05 = 2131231464;
    public static final int mq_redirect_queue_06 = 2131231465;
    public static final int mq_redirect_queue_07 = 2131231466;
    public static final int mq_redirect_queue_08 = 2131231467;
    public static final int mq_redirect_queue_09 = 2131231468;
    public static final int mq_redirect_queue_10 = 2131231469;
    public static final int mq_redirect_queue_11 = 2131231470;
    public static final int mq_redirect_queue_12 = 2131231471;
    public static final int mq_redirect_queue_13 = 2131231472;
    public static final int mq_redirect_queue_14 = 2131231473;
    public static final int mq_redirect_queue_15 = 2131231474;
    public static final int mq_redirect_queue_16 = 2131231475;
    public static final int mq_redirect_queue_17 = 2131231476;
    public static final int mq_redirect_queue_18 = 2131231477;
    public static final int mq_redirect_queue_19 = 2131231478;
    public static final int mq_redirect_queue_20 = 2131231479;
    public static final int mq_redirect_queue_21 = 2131231480;
    public static final int mq_redirect_queue_22 = 2131231481;
    public static final int mq_redirect_queue_23 = 2131231482;
    public static final int mq_redirect_queue_24 = 2131231483;
    public static final int mq_redirect_queue_25 = 2131231484;
    public static final int mq_redirect_queue_26 = 2131231485;
    public static final int mq_redirect_queue_27 = 2131231486;
    public static final int mq_redirect_queue_28 = 2131231487;
    public static final int mq_redirect_queue_29 = 2131231488;
    public static final int mq_redirect_queue_30 = 2131231489;
    public static final int mq_redirect_queue_31 = 2131231490;
    public static final int mq_rotate_progress_bar = 2131231491;
    public static final int mq_rotate_progress_bar_photopicker = 2131231492;
    public static final int mq_selector_btn_photo_send = 2131231493;
    public static final int mq_selector_checkbox = 2131231494;
    public static final int mq_selector_emotion_indicator = 2131231495;
    public static final int mq_selector_evaluate_et = 2131231496;
    public static final int mq_selector_evaluate_rb = 2131231497;
    public static final int mq_selector_ic_camera = 2131231498;
    public static final int mq_selector_ic_evaluate = 2131231499;
    public static final int mq_selector_ic_image = 2131231500;
    public static final int mq_selector_input_bg = 2131231501;
    public static final int mq_selector_item_bottom = 2131231502;
    public static final int mq_selector_item_bottom_left = 2131231503;
    public static final int mq_selector_item_bottom_right = 2131231504;
    public static final int mq_selector_item_center = 2131231505;
    public static final int mq_selector_item_folder = 2131231506;
    public static final int mq_selector_item_top = 2131231507;
    public static final int mq_selector_radio_btn = 2131231508;
    public static final int mq_shape_agent_status_off_duty = 2131231509;
    public static final int mq_shape_agent_status_offline = 2131231510;
    public static final int mq_shape_agent_status_online = 2131231511;
    public static final int mq_shape_bg_rich_text = 2131231512;
    public static final int mq_shape_chat_unread_circle_bg = 2131231513;
    public static final int mq_shape_cursor = 2131231514;
    public static final int mq_shape_dialog_bg = 2131231515;
    public static final int mq_shape_evaluate_angry = 2131231516;
    public static final int mq_shape_evaluate_neutral = 2131231517;
    public static final int mq_shape_evaluate_smiling = 2131231518;
    public static final int mq_shape_leave_tip_gradient_line = 2131231519;
    public static final int mq_shape_photo_folder_pw_bg = 2131231520;
    public static final int mq_shape_send_back_normal = 2131231521;
    public static final int mq_shape_send_back_pressed = 2131231522;
    public static final int mq_voice_left_normal = 2131231523;
    /**
     * The left and right playing levels mirror each other 13 values apart. left_playing_level1 is
     * 2131231524 and right_playing_level1 is 2131231537, because the plain mq_voice_level fields
     * and mq_voice_left_normal's partner sort between the two blocks.
     */
    public static final int mq_voice_left_playing_level1 = 2131231524;
    public static final int mq_voice_left_playing_level2 = 2131231525;
    public static final int mq_voice_left_playing_level3 = 2131231526;
    /**
     * The nine voice levels use single digits, so level n is 2131231526 plus n: level1 is
     * 2131231527 and level9 is 2131231535.
     */
    public static final int mq_voice_level1 = 2131231527;
    public static final int mq_voice_level2 = 2131231528;
    public static final int mq_voice_level3 = 2131231529;
    public static final int mq_voice_level4 = 2131231530;
    public static final int mq_voice_level5 = 2131231531;
    public static final int mq_voice_level6 = 2131231532;
    public static final int mq_voice_level7 = 2131231533;
    public static final int mq_voice_level8 = 2131231534;
    public static final int mq_voice_level9 = 2131231535;
    public static final int mq_voice_right_normal = 2131231536;
    public static final int mq_voice_right_playing_level1 = 2131231537;
    public static final int mq_voice_right_playing_level2 = 2131231538;
    public static final int mq_voice_right_playing_level3 = 2131231539;
    public static final int mq_voice_want_cancel = 2131231540;
    /**
     * The nine mtrl_ fields take 2131231541 to 2131231549. The dark popup background follows the
     * plain one as the longer name.
     */
    public static final int mtrl_dialog_background = 2131231541;
    public static final int mtrl_dropdown_arrow = 2131231542;
    public static final int mtrl_ic_arrow_drop_down = 2131231543;
    public static final int mtrl_ic_arrow_drop_up = 2131231544;
    public static final int mtrl_ic_cancel = 2131231545;
    public static final int mtrl_ic_error = 2131231546;
    public static final int mtrl_popupmenu_background = 2131231547;
    public static final int mtrl_popupmenu_background_dark = 2131231548;
    public static final int mtrl_tabs_default_indicator = 2131231549;
    public static final int mycrouse = 2131231550;
    public static final int mylily = 2131231551;
    public static final int navigation_empty_icon = 2131231552;
    public static final int new_message = 2131231553;
    /**
     * The 193 nim_ fields span 2131231554 to 2131231746, the largest prefix block in the class.
     * The blank line inside the block takes no value.
     */
    public static final int nim_actionbar_black_bg = 2131231554;
    public static final int nim_actionbar_dark_back_icon = 2131231555;
    public static final int nim_actionbar_dark_logo_icon = 2131231556;
    public static final int nim_actionbar_nest_dark_logo = 2131231557;
    public static final int nim_actionbar_search_dark_icon = 2131231558;
    public static final int nim_actionbar_white_back_icon = 2131231559;
    public static final int nim_admin_icon = 2131231560;
    public static final int nim_align_bottom_green_btn_selector = 2131231561;
    public static final int nim_arrow_right = 2131231562;
    /**
     * Each audio animation direction lists a base name followed by frames _1 to _3. Left takes
     * 2131231563 to 2131231566 and right takes 2131231567 to 2131231570, so each right entry is
     * the matching left entry plus 4.
     */
    public static final int nim_audio_animation_list_left = 2131231563;
    public static final int nim_audio_animation_list_left_1 = 2131231564;
    public static final int nim_audio_animation_list_left_2 = 2131231565;
    public static final int nim_audio_animation_list_left_3 = 2131231566;
    public static final int nim_audio_animation_list_right = 2131231567;
    public static final int nim_audio_animation_list_right_1 = 2131231568;
    public static final int nim_audio_animation_list_right_2 = 2131231569;
    public static final int nim_audio_animation_list_right_3 = 2131231570;
    public static final int nim_avatar_default = 2131231571;
    public static final int nim_avatar_group = 2131231572;
    public static final int nim_bg_edittext_rectangle = 2131231573;
    public static final int nim_bg_edittext_rectangle_focused = 2131231574;
    public static final int nim_bg_edittext_rectangle_normal = 2131231575;
    public static final int nim_bg_message_tip = 2131231576;
    public static final int nim_blue_edit_text_bg = 2131231577;
    public static final int nim_bottom_divider_match_parent_selector = 2131231578;
    public static final int nim_cameras = 2131231579;
    public static final int nim_cameras_hover = 2131231580;
    public static final int nim_cameras_selector = 2131231581;
    public static final int nim_cancel_record_red_bg = 2131231582;
    public static final int nim_chatroom_robot_link_view_press_round = 2131231583;
    public static final int nim_chatroom_robot_link_view_round = 2131231584;
    public static final int nim_chatroom_robot_link_view_selector = 2131231585;
    public static final int nim_checkbox_not_checked = 2131231586;
    public static final int nim_contact_checkbox_checked_green = 2131231587;
    public static final int nim_contact_checkbox_checked_grey = 2131231588;
    public static final int nim_contact_checkbox_unchecked = 2131231589;
    public static final int nim_contact_hit_letter_bg = 2131231590;
    public static final int nim_contact_letter_view_hit_point = 2131231591;
    public static final int nim_contact_list_item_selecter = 2131231592;
    public static final int nim_contact_select_dot_avatar = 2131231593;
    public static final int nim_default_img = 2131231594;
    public static final int nim_default_img_failed = 2131231595;
    public static final int nim_dialog_toast_bg = 2131231596;
    public static final int nim_easy_edit_text_dialog_bg = 2131231597;
    public static final int nim_emoji_ck_bg = 2131231598;
    public static final int nim_emoji_del = 2131231599;
    public static final int nim_emoji_icon = 2131231600;
    public static final int nim_emoji_icon_inactive = 2131231601;
    public static final int nim_emoji_item_selector = 2131231602;
    /**
     * The explosion frames are named with words and sort alphabetically: five, four, one, three,
     * two. So one is 2131231606, two is 2131231608 and five is 2131231604. Code that steps through
     * them in spoken order must list each name explicitly.
     */
    public static final int nim_explosion = 2131231603;
    public static final int nim_explosion_five = 2131231604;
    public static final int nim_explosion_four = 2131231605;
    public static final int nim_explosion_one = 2131231606;
    public static final int nim_explosion_three = 2131231607;
    public static final int nim_explosion_two = 2131231608;
    public static final int nim_female = 2131231609;
    public static final int nim_g_download_progress_bar = 2131231610;
    public static final int nim_g_download_progress_bar_bg = 2131231611;
    public static final int nim_g_ic_failed_small = 2131231612;
    public static final int nim_g_image_preview_white_btn_selecter = 2131231613;
    public static final int nim_g_unread_badge = 2131231614;
    public static final int nim_gray_edit_text_bg = 2131231615;
    public static final int nim_grey_delete_icon = 2131231616;
    public static final int nim_ic_failed = 2131231617;
    public static final int nim_ic_menu_normal = 2131231618;
    public static final int nim_ic_menu_pressed = 2131231619;
    public static final int nim_ic_menu_selector = 2131231620;
    /**
     * nim_ic_message_actionbar_team and nim_ic_messge_history are separate names. "messa" sorts
     * before "messg", so they sit at 2131231621 and 2131231622.
     */
    public static final int nim_ic_message_actionbar_team = 2131231621;
    public static final int nim_ic_messge_history = 2131231622;
    public static final int nim_ic_trans_fail = 2131231623;
    public static final int nim_icon_download_pause = 2131231624;
    public static final int nim_icon_download_resume = 2131231625;
    public static final int nim_icon_edit_delete = 2131231626;
    public static final int nim_icon_reddot = 2131231627;
    public static final int nim_image_default = 2131231628;
    public static final int nim_image_download_failed = 2131231629;
    public static final int nim_list_item_bg_selecter = 2131231630;
    public static final int nim_list_item_selector = 2131231631;
    public static final int nim_loading_small_white = 2131231632;
    public static final int nim_location_bk = 2131231633;
    public static final int nim_main_tab_new_message_notify = 2131231634;
    public static final int nim_male = 2131231635;
    public static final int nim_master_icon = 2131231636;
    public static final int nim_message_activity_top_tip = 2131231637;
    public static final int nim_message_audio_playing_left_blue_bg = 2131231638;
    public static final int nim_message_audio_playing_right_blue_bg = 2131231639;
    public static final int nim_message_button_bottom_add_selector = 2131231640;
    public static final int nim_message_button_bottom_audio_selector = 2131231641;
    public static final int nim_message_button_bottom_emoji_selector = 2131231642;
    public static final int nim_message_button_bottom_send_selector = 2131231643;
    public static final int nim_message_button_bottom_text_selector = 2131231644;
    public static final int nim_message_input_edittext_box = 2131231645;
    public static final int nim_message_input_edittext_box_pressed = 2131231646;
    public static final int nim_message_input_emotion = 2131231647;
    public static final int nim_message_input_emotion_pressed = 2131231648;
    public static final int nim_message_input_keyboard = 2131231649;
    public static final int nim_message_input_keyboard_pressed = 2131231650;
    public static final int nim_message_input_plus = 2131231651;
    public static final int nim_message_input_plus_pressed = 2131231652;
    public static final int nim_message_input_send_normal = 2131231653;
    public static final int nim_message_input_send_pressed = 2131231654;
    public static final int nim_message_input_voice_normal = 2131231655;
    public static final int nim_message_input_voice_pressed = 2131231656;
    public static final int nim_message_item_left_selector = 2131231657;
    public static final int nim_message_item_right_selector = 2131231658;
    public static final int nim_message_item_round_bg = 2131231659;
    public static final int nim_message_left_white_bg = 2131231660;
    public static final int nim_message_left_white_bg_pressed = 2131231661;
    /**
     * Each plus-menu item forms a triple of normal, pressed and selector on three consecutive
     * values, because "n" precedes "p" and "p" precedes "s". Location is 2131231662 to 2131231664,
     * photo is 2131231665 to 2131231667, and video is 2131231668 to 2131231670.
     */
    public static final int nim_message_plus_location_normal = 2131231662;
    public static final int nim_message_plus_location_pressed = 2131231663;
    public static final int nim_message_plus_location_selector = 2131231664;
    public static final int nim_message_plus_photo_normal = 2131231665;
    public static final int nim_message_plus_photo_pressed = 2131231666;
    public static final int nim_message_plus_photo_selector = 2131231667;
    public static final int nim_message_plus_video_normal = 2131231668;
    public static final int nim_message_plus_video_pressed = 2131231669;
    public static final int nim_message_plus_video_selector = 2131231670;
    public static final int nim_message_right_blue_bg = 2131231671;
    public static final int nim_message_right_blue_bg_pressed = 2131231672;
    public static final int nim_message_unread_news_icon_normal = 2131231673;
    public static final int nim_message_unread_news_icon_pressed = 2131231674;
    public static final int nim_message_unread_news_icon_selector = 2131231675;
    public static final int nim_message_view_bottom = 2131231676;
    public static final int nim_messages_list_empty_bg = 2131231677;
    public static final int nim_moon_page_selected = 2131231678;
    public static final int nim_moon_page_unselected = 2131231679;
    public static final int nim_music_icon_play = 2131231680;
    public static final int nim_new_message_notify = 2131231681;
    public static final int nim_nim_action_bar_button_selector = 2131231682;
    public static final int nim_picker_image_normal = 2131231683;
    public static final int nim_picker_image_selected = 2131231684;
    public static final int nim_picker_orignal_checked = 2131231685;
    public static final int nim_picker_orignal_normal = 2131231686;
    public static final int nim_picker_preview_btn_selector = 2131231687;
    public static final int nim_picker_preview_disable = 2131231688;
    public static final int nim_picker_preview_normal = 2131231689;
    public static final int nim_picker_preview_pressed = 2131231690;
    public static final int nim_picker_preview_unselected = 2131231691;
    public static final int nim_play_btn_select = 2131231692;
    public static final int nim_popup_menu_bg = 2131231693;
    public static final int nim_popup_menu_item_black_selector = 2131231694;
    public static final int nim_popup_menu_item_selector = 2131231695;
    public static final int nim_portrait_mask_round = 2131231696;
    public static final int nim_portrait_mask_square = 2131231697;
    public static final int nim_progress_bar_background = 2131231698;
    public static final int nim_progress_bar_foreground = 2131231699;

    /**
     * The blank line above takes no value: nim_progress_bar_foreground is 2131231699 and this
     * field is 2131231700.
     */
    public static final int nim_progress_small_white = 2131231700;
    public static final int nim_recent_contact_ic_sending = 2131231701;
    public static final int nim_recent_contact_sticky_selecter = 2131231702;
    public static final int nim_record_start = 2131231703;
    public static final int nim_record_video = 2131231704;
    public static final int nim_red_round_button = 2131231705;
    public static final int nim_red_round_button_pressed = 2131231706;
    public static final int nim_red_round_button_selector = 2131231707;
    public static final int nim_robot_link_view_bg = 2131231708;
    public static final int nim_robot_link_view_press_bg = 2131231709;
    public static final int nim_robot_link_view_press_round = 2131231710;
    public static final int nim_robot_link_view_round = 2131231711;
    public static final int nim_robot_link_view_selector = 2131231712;
    public static final int nim_sample_footer_loading = 2131231713;
    public static final int nim_sample_footer_loading_progress = 2131231714;
    public static final int nim_scrollbar_handle_holo_dark = 2131231715;
    public static final int nim_semitransparency_selector = 2131231716;
    /**
     * The slide toggle base and its _off and _on forms take 2131231717 to 2131231719. "of" sorts
     * before "on".
     */
    public static final int nim_slide_toggle = 2131231717;
    public static final int nim_slide_toggle_off = 2131231718;
    public static final int nim_slide_toggle_on = 2131231719;
    public static final int nim_sticker_button_background_normal_layer_list = 2131231720;
    public static final int nim_sticker_button_background_pressed_layer_list = 2131231721;
    public static final int nim_team_admin_icon = 2131231722;
    public static final int nim_team_create_btn = 2131231723;
    public static final int nim_team_create_btn_pressed = 2131231724;
    public static final int nim_team_create_btn_selector = 2131231725;
    /**
     * Team member add and delete each form a normal, pressed, selector triple: add at 2131231726
     * to 2131231728 and delete at 2131231729 to 2131231731. The single item-delete icon follows at
     * 2131231732.
     */
    public static final int nim_team_member_add_normal = 2131231726;
    public static final int nim_team_member_add_pressed = 2131231727;
    public static final int nim_team_member_add_selector = 2131231728;
    public static final int nim_team_member_delete_normal = 2131231729;
    public static final int nim_team_member_delete_pressed = 2131231730;
    public static final int nim_team_member_delete_selector = 2131231731;
    public static final int nim_team_member_item_delete_icon = 2131231732;
    public static final int nim_team_owner_icon = 2131231733;
    public static final int nim_touch_bg = 2131231734;
    public static final int nim_unsupport_mime_type = 2131231735;
    public static final int nim_video_capture_start_btn = 2131231736;
    public static final int nim_video_capture_stop_btn = 2131231737;
    public static final int nim_video_play_icon = 2131231738;
    public static final int nim_video_play_icon_pressed = 2131231739;
    public static final int nim_video_play_icon_selector = 2131231740;
    public static final int nim_view_pager_indicator_selector = 2131231741;
    public static final int nim_watch_video_download_progress_background = 2131231742;
    public static final int nim_watch_video_download_progress_foreground = 2131231743;
    public static final int nim_white_round_button = 2131231744;
    public static final int nim_white_round_button_pressed = 2131231745;
    public static final int nim_white_round_button_selector = 2131231746;
    /**
     * No field in the class is zero or negative; the smallest value is 2131230727. A zero or
     * negative int held where one of these ids is expected cannot match any field.
     */
    public static final int no_banner = 2131231747;
    public static final int note_icon = 2131231748;
    public static final int notification_action_background = 2131231749;
    public static final int notification_bg = 2131231750;
    public static final int notification_bg_low = 2131231751;
    public static final int notification_bg_low_normal = 2131231752;
    public static final int notification_bg_low_pressed = 2131231753;
    public static final int notification_bg_normal = 2131231754;
    public static final int notification_bg_normal_pressed = 2131231755;
    public static final int notification_icon_background = 2131231756;
    public static final int notification_template_icon_bg = 2131231757;
    public static final int notification_template_icon_low_bg = 2131231758;
    public static final int notification_tile_bg = 2131231759;
    public static final int notify_panel_notification_icon_bg = 2131231760;
    public static final int novel_aud_bg = 2131231761;
    public static final int novel_btn = 2131231762;
    /**
     * number_one, number_three and number_two hold 2131231763, 2131231764 and 2131231765 in that
     * order, because word names sort alphabetically. number_two therefore has the highest value of
     * the three.
     */
    public static final int number_one = 2131231763;
    public static final int number_three = 2131231764;
    public static final int number_two = 2131231765;
    /**
     * oeder_icon, at 2131231766, sorts between number_two and offline_bg because "oe" comes before
     * "of".
     */
    public static final int oeder_icon = 2131231766;
    public static final int offline_bg = 2131231767;
    public static final int offline_comment_notice_shape = 2131231768;
    public static final int offline_lesson_content_image = 2131231769;
    public static final int offline_lesson_image = 2131231770;
    public static final int offline_lesson_teacher_comment_shape = 2131231771;
    public static final int offline_lesson_title = 2131231772;
    public static final int offline_lesson_user_comment_shape = 2131231773;
    public static final int offline_show_img = 2131231774;
    public static final int offline_teacher = 2131231775;
    public static final int offline_title_image = 2131231776;
    public static final int offline_top_image = 2131231777;
    public static final int ok = 2131231778;
    public static final int oken = 2131231779;
    public static final int open_class = 2131231780;
    public static final int open_class_bg = 2131231781;
    public static final int orange_border_box = 2131231782;
    public static final int orange_box = 2131231783;
    public static final int orange_box_install = 2131231784;
    public static final int orange_circle_box = 2131231785;
    public static final int orange_circle_shape = 2131231786;
    public static final int orange_oval_border = 2131231787;
    public static final int orange_oval_shape = 2131231788;
    public static final int orange_round_border = 2131231789;
    /**
     * oranged_box, at 2131231790, follows every orange_ field because "_" sorts before "d".
     */
    public static final int oranged_box = 2131231790;
    public static final int parent_class = 2131231791;
    public static final int parent_class_bg = 2131231792;
    public static final int past_clock = 2131231793;
    public static final int pause_circle_outline_black_24dp = 2131231794;
    public static final int pay_fail = 2131231795;
    public static final int pay_fail_bg = 2131231796;
    public static final int pay_success_bg = 2131231797;
    public static final int pengyouquan = 2131231798;
    public static final int perform_detail_title = 2131231799;
    public static final int pic = 2131231800;
    public static final int pic1 = 2131231801;
    public static final int pic_man = 2131231802;
    public static final int pic_women = 2131231803;
    public static final int pin = 2131231804;
    public static final int pink_box = 2131231805;
    public static final int pink_dotter = 2131231806;
    public static final int play = 2131231807;
    public static final int play_circle_outline_black_24dp = 2131231808;
    public static final int play_large = 2131231809;
    public static final int play_small = 2131231810;
    public static final int playing = 2131231811;
    public static final int pro_instructions = 2131231812;
    public static final int product_use = 2131231813;
    public static final int progress = 2131231814;
    public static final int progress_bar_bg = 2131231815;
    public static final int progress_bar_pad_720_bg = 2131231816;
    public static final int progress_bg = 2131231817;
    public static final int progress_style = 2131231818;
    public static final int progress_style_large = 2131231819;
    public static final int progressbar = 2131231820;
    /**
     * The protocol checkbox states are named normal, press and selector, and take 2131231821 to
     * 2131231823. The middle one is spelled "press", not "pressed".
     */
    public static final int protocol_checkbox_normal = 2131231821;
    public static final int protocol_checkbox_press = 2131231822;
    public static final int protocol_checkbox_selector = 2131231823;
    public static final int protocol_orange_bg = 2131231824;
    public static final int protocol_white_bg = 2131231825;
    public static final int purple_box = 2131231826;
    public static final int qian = 2131231827;
    public static final int qingjia = 2131231828;
    public static final int queding = 2131231829;
    public static final int queqin = 2131231830;
    public static final int question = 2131231831;
    public static final int reading_progress = 2131231832;
    public static final int reading_progress_bg = 2131231833;
    public static final int record_audio_list_age = 2131231834;
    public static final int record_audio_list_bu = 2131231835;
    public static final int record_audio_list_circle = 2131231836;
    public static final int record_audio_list_ones = 2131231837;
    public static final int record_pause = 2131231838;
    public static final int record_play = 2131231839;
    public static final int record_repause = 2131231840;
    public static final int record_replay = 2131231841;
    public static final int record_room_shape = 2131231842;
    public static final int record_task_bobble = 2131231843;
    public static final int record_the_room_bg = 2131231844;
    public static final int recorder_success_progress = 2131231845;
    public static final int recording_icon = 2131231846;
    public static final int recruit_students = 2131231847;
    public static final int rect_blue_shape = 2131231848;
    public static final int rect_gray_shape = 2131231849;
    public static final int rect_place_holder = 2131231850;
    public static final int rect_red_shape = 2131231851;
    public static final int red_border_box = 2131231852;
    public static final int red_box = 2131231853;
    public static final int red_dotter = 2131231854;
    public static final int red_heart = 2131231855;
    public static final int red_light_oval_box = 2131231856;
    /**
     * red_oavl_box and red_oval_box are two separate constants, 2131231857 and 2131231858.
     * Choosing one or the other selects a different value.
     */
    public static final int red_oavl_box = 2131231857;
    public static final int red_oval_box = 2131231858;
    public static final int red_progress_bg = 2131231859;
    public static final int red_progress_reading_bg = 2131231860;
    public static final int red_round_border_box = 2131231861;
    public static final int red_round_border_box_pad = 2131231862;
    public static final int refresh = 2131231863;
    public static final int rel_protocol = 2131231864;
    public static final int replay_buttom = 2131231865;
    public static final int report_bg = 2131231866;
    public static final int report_ok = 2131231867;
    public static final int report_punch = 2131231868;
    public static final int report_result = 2131231869;
    public static final int report_teacher = 2131231870;
    public static final int reservation_public_birthday = 2131231871;
    public static final int reservation_public_code = 2131231872;
    public static final int reservation_public_name = 2131231873;
    public static final int reservation_public_phone = 2131231874;
    public static final int reward_record_bg = 2131231875;
    public static final int reward_rule = 2131231876;
    public static final int reward_rule_bg = 2131231877;
    public static final int right_arrow = 2131231878;
    public static final int rule_bg = 2131231879;
    public static final int rule_teacher = 2131231880;
    public static final int sand = 2131231881;
    public static final int scrollbars_shape = 2131231882;
    public static final int service_pause = 2131231883;
    public static final int session_icon = 2131231884;
    public static final int shape_banner_indicator_selected_bg = 2131231885;
    public static final int shape_banner_indicator_unselected_bg = 2131231886;
    public static final int shape_course_detail_count_bg = 2131231887;
    public static final int shape_informal_btn_bg = 2131231888;
    public static final int shape_lily_say_item_to_type_bg = 2131231889;
    public static final int shape_lily_say_item_viedo_count_bg = 2131231890;
    public static final int shape_read_video_player_bg = 2131231891;
    public static final int shape_read_video_player_tip_dialog_bg = 2131231892;
    public static final int share_content = 2131231893;
    public static final int share_content_text = 2131231894;
    public static final int share_content_tree = 2131231895;
    public static final int share_down = 2131231896;
    public static final int share_dumpty = 2131231897;
    public static final int share_empty = 2131231898;
    public static final int share_icon = 2131231899;
    public static final int share_image_bg = 2131231900;
    public static final int share_text_1 = 2131231901;
    public static final int share_up = 2131231902;
    public static final int shipin = 2131231903;
    public static final int shouqi = 2131231904;
    public static final int shu = 2131231905;
    public static final int shu2 = 2131231906;
    public static final int shurukuang = 2131231907;
    public static final int single_cycle = 2131231908;
    public static final int single_play = 2131231909;
    public static final int sky = 2131231910;
    public static final int small_clear_icon = 2131231911;
    public static final int smallbox = 2131231912;
    /**
     * splash_screen and splash_screens are separate fields at 2131231913 and 2131231914; the
     * longer name follows.
     */
    public static final int splash_screen = 2131231913;
    public static final int splash_screens = 2131231914;
    public static final int splash_skip_shape = 2131231915;
    public static final int square_place_holder = 2131231916;
    public static final int status_completed = 2131231917;
    public static final int status_uncompleted = 2131231918;
    public static final int story_select = 2131231919;
    public static final int story_unselect = 2131231920;
    public static final int student_card_detail = 2131231921;
    public static final int student_grade = 2131231922;
    public static final int study = 2131231923;
    public static final int study_bg = 2131231924;
    public static final int study_calender = 2131231925;
    public static final int study_guide = 2131231926;
    public static final int study_record = 2131231927;
    public static final int sunshine = 2131231928;
    public static final int suo = 2131231929;
    public static final int system_play = 2131231930;
    public static final int system_problem = 2131231931;
    public static final int system_set = 2131231932;
    public static final int task_list_audio = 2131231933;
    public static final int task_list_bg = 2131231934;
    public static final int task_list_green_shape = 2131231935;
    public static final int task_list_red_shape = 2131231936;
    public static final int task_list_test = 2131231937;
    public static final int task_list_video = 2131231938;
    public static final int task_ok = 2131231939;
    public static final int teache_problem = 2131231940;
    public static final int team_announcement_bg = 2131231941;
    public static final int teamicon = 2131231942;
    public static final int test_beijing = 2131231943;
    public static final int test_custom_background = 2131231944;
    public static final int test_detail_list_shape = 2131231945;
    public static final int test_detail_title = 2131231946;
    public static final int test_fanhui = 2131231947;
    public static final int test_pause = 2131231948;
    public static final int test_pause_img = 2131231949;
    public static final int test_play = 2131231950;
    public static final int test_suo = 2131231951;
    public static final int text_image_bg = 2131231952;
    public static final int text_image_bg_pad = 2131231953;
    public static final int text_pop_not_choose = 2131231954;
    public static final int text_shape = 2131231955;
    public static final int tiaoke = 2131231956;
    public static final int time_clock = 2131231957;
    public static final int timeline_icon = 2131231958;
    public static final int title_back = 2131231959;
    public static final int to_page_home = 2131231960;
    public static final int to_page_study = 2131231961;
    public static final int to_right = 2131231962;
    public static final int to_top = 2131231963;
    public static final int tooltip_frame_dark = 2131231964;
    public static final int tooltip_frame_light = 2131231965;
    public static final int toumingkuang = 2131231966;
    public static final int toumingkuang_pad = 2131231967;
    public static final int touxiang = 2131231968;
    public static final int transparent_rect_shape = 2131231969;
    public static final int trying = 2131231970;
    public static final int unlock = 2131231971;
    public static final int up_arrow = 2131231972;
    public static final int update_apk_text = 2131231973;
    /**
     * The five upsdk_ fields take 2131231974 to 2131231978.
     */
    public static final int upsdk_btn_emphasis_normal_layer = 2131231974;
    public static final int upsdk_cancel_normal = 2131231975;
    public static final int upsdk_cancel_pressed = 2131231976;
    public static final int upsdk_third_download_bg = 2131231977;
    public static final int upsdk_update_all_button = 2131231978;
    public static final int video_bg = 2131231979;
    public static final int video_checkbox_control = 2131231980;
    public static final int video_icon = 2131231981;
    public static final int video_icon_pause = 2131231982;
    public static final int video_lace = 2131231983;
    public static final int video_menu = 2131231984;
    public static final int video_progress = 2131231985;
    public static final int video_progress_bg = 2131231986;
    public static final int video_progressbar = 2131231987;
    /**
     * invisible, at 2131231256, and visible here, at 2131231988, are 732 apart even though one
     * name is the other with a prefix added. Each value follows the whole name's sort position,
     * not its relation to other names.
     */
    public static final int visible = 2131231988;
    public static final int voice_eval_bg = 2131231989;
    public static final int voice_evaluation_border = 2131231990;
    public static final int voice_fraction_bg = 2131231991;
    public static final int voice_perform_detail = 2131231992;
    public static final int voice_score_detail = 2131231993;
    public static final int voice_test_blackboard = 2131231994;
    public static final int voice_test_detail = 2131231995;
    public static final int voice_test_teacher = 2131231996;
    public static final int weixin = 2131231997;
    public static final int weixinhaoyyou = 2131231998;
    public static final int wenhao = 2131231999;
    public static final int wenjianjia = 2131232000;
    public static final int white_border_box = 2131232001;
    public static final int white_bound_shadow_box = 2131232002;
    public static final int white_bounded_bg = 2131232003;
    public static final int white_box = 2131232004;
    public static final int white_box_small = 2131232005;
    public static final int white_fanhui = 2131232006;
    public static final int white_gray_box = 2131232007;
    public static final int white_half_box = 2131232008;
    public static final int white_progress_bg = 2131232009;
    public static final int white_radius = 2131232010;
    public static final int wodekecheng = 2131232011;
    public static final int wubian = 2131232012;
    public static final int xiaoxi = 2131232013;
    public static final int xiaoxi2 = 2131232014;
    public static final int xing1 = 2131232015;
    public static final int xing2 = 2131232016;
    /**
     * xrefresh_ok, at 2131232017, comes before xrefreshview_arrow, at 2131232018, because "_"
     * sorts ahead of "v".
     */
    public static final int xrefresh_ok = 2131232017;
    public static final int xrefreshview_arrow = 2131232018;
    public static final int yellow_rect_shape = 2131232019;
    public static final int youjiantou = 2131232020;
    public static final int zhankai = 2131232021;
    public static final int zhifubao = 2131232022;
    /**
     * This is the highest value in the class, 2131232023. It is 16251624 below Integer.MAX_VALUE
     * (2147483647), so adding an offset larger than that overflows to a negative int. Every value
     * also exceeds Short.MAX_VALUE (32767), so narrowing any field to short or char changes it.
     */
    public static final int zhuangshi = 2131232023;
}
