/*
 * Mirrors string resource ids from the app's R.string under the same names, so code in app.picker
 * can name them without importing R. Each field holds an id, not text; the text must be fetched
 * through a Context or Resources, e.g. getString(PickerStringIds.title_camera). The class holds no
 * state and no methods, and its values are fixed when it loads.
 */
package app.picker;

import eu.lordarix.goalsmvi.R;

public final class PickerStringIds {

    /**
     * The abc_ entries cover action bar, menu shortcut, search view and share labels; any id
     * renamed or removed in R breaks compilation here.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * These stay ints, so pass them only to overloads that take a resource id, such as
     * Toast.makeText(Context, int, int), not to ones expecting a CharSequence.
     */
    public static final int action_cancel = R.string.action_cancel;
    public static final int app_name = R.string.app_name;
    /**
     * The error_ ids name failures for gallery picking, compression, camera file creation and
     * cropping, plus a cancelled task.
     */
    public static final int error_failed_pick_gallery_image = R.string.error_failed_pick_gallery_image;
    public static final int error_failed_to_compress_image = R.string.error_failed_to_compress_image;
    public static final int error_failed_to_create_camera_image_file = R.string.error_failed_to_create_camera_image_file;
    public static final int error_failed_to_crop_image = R.string.error_failed_to_crop_image;
    public static final int error_task_cancelled = R.string.error_task_cancelled;
    /**
     * Despite the suffix name this is still an id; read its text first before joining it to any
     * authority string.
     */
    public static final int image_picker_provider_authority_suffix = R.string.image_picker_provider_authority_suffix;

    /**
     * Permission-denied texts come in message_ and permission_ forms for both camera and gallery,
     * with an extended camera variant.
     */
    public static final int message_camera_permission_denied = R.string.message_camera_permission_denied;
    public static final int message_gallery_permission_denied = R.string.message_gallery_permission_denied;
    public static final int permission_camera_denied = R.string.permission_camera_denied;
    public static final int permission_camera_extended_denied = R.string.permission_camera_extended_denied;
    public static final int permission_gallery_denied = R.string.permission_gallery_denied;

    /**
     * search_menu_title and the status bar overflow label sit apart from the abc_ group but are
     * mirrored the same way.
     */
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    /**
     * The three title_ ids name camera, gallery and choosing between them.
     */
    public static final int title_camera = R.string.title_camera;
    public static final int title_choose_image_provider = R.string.title_choose_image_provider;
    public static final int title_gallery = R.string.title_gallery;

    /**
     * The ucrop_ ids cover crop, rotate and scale labels, menu text and two error hints; like
     * every field here, they are resource ids.
     */
    public static final int ucrop_crop = R.string.ucrop_crop;
    public static final int ucrop_error_input_data_is_absent = R.string.ucrop_error_input_data_is_absent;
    public static final int ucrop_label_edit_photo = R.string.ucrop_label_edit_photo;
    public static final int ucrop_label_original = R.string.ucrop_label_original;
    public static final int ucrop_menu_crop = R.string.ucrop_menu_crop;
    public static final int ucrop_mutate_exception_hint = R.string.ucrop_mutate_exception_hint;
    public static final int ucrop_rotate = R.string.ucrop_rotate;
    public static final int ucrop_scale = R.string.ucrop_scale;
}
