/*
 * Maps each home destination to the toolbar title and options menu the home screen shows for it.
 * Every state is a singleton object of the sealed class, so a when over HomeViewState can be
 * exhaustive and states compare by identity. Form screens share menu_form, and lists that can
 * switch into delete mode share menu_delete_mode. Six states pass no menu at all.
 */
package app.home.activity

import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import app.base.ViewState
import eu.lordarix.goalsmvi.R

/**
 * One state per home screen: the toolbar's title and that screen's options menu (null: none).
 */
sealed class HomeViewState(@StringRes val title: Int, @MenuRes val menu: Int? = null) : ViewState {

    /**
     * The key is the object's simple class name, such as "Goals" or "DiaryState", so each state
     * has its own key. Renaming an object changes its key.
     */
    override fun getKey(): String = javaClass.simpleName

    /**
     * The main list reuses the app name as its title and is the only state with the goals menu.
     */
    object Goals : HomeViewState(R.string.app_name, R.menu.menu_goals)
    object AllStepsState : HomeViewState(R.string.details_number_of_all_steps)
    object DiaryState : HomeViewState(R.string.home_title_diary, R.menu.menu_delete_mode)
    object NameFormState : HomeViewState(R.string.form_goal_name_label, R.menu.menu_form)
    object FinishDateFormState : HomeViewState(R.string.form_finish_date_label, R.menu.menu_form)
    object MeasureValuesFormState : HomeViewState(R.string.details_value_title, R.menu.menu_form)
    object UpdateProgressState : HomeViewState(R.string.details_progress_action, R.menu.menu_form)
    object UpdateCurrentValueState : HomeViewState(R.string.details_value_action, R.menu.menu_form)
    object AddStepState : HomeViewState(R.string.home_title_step, R.menu.menu_form)
    /**
     * Add and edit variants share the same title and menu, so only their identity tells them
     * apart.
     */
    object EditStepState : HomeViewState(R.string.home_title_step, R.menu.menu_form)
    object AddDiaryEntryState : HomeViewState(R.string.home_title_diary_entry, R.menu.menu_form)
    object EditDiaryEntryState : HomeViewState(R.string.home_title_diary_entry, R.menu.menu_form)
    object AddCustomQuestionState : HomeViewState(R.string.form_custom_question_label, R.menu.menu_form)
    object AnswerQuestionState : HomeViewState(R.string.form_answer_label, R.menu.menu_form)
    object EditAnswerState : HomeViewState(R.string.form_answer_label, R.menu.menu_form)
    object EditTargetValueState : HomeViewState(R.string.form_target_value_label, R.menu.menu_form)
    object EditProfileNameState : HomeViewState(R.string.home_title_profile, R.menu.menu_form)
    object EditProfileValuesState : HomeViewState(R.string.profile_label_values, R.menu.menu_form)
    object GoalDetailsState : HomeViewState(R.string.home_title_goal, R.menu.menu_goal_details)
    object RensaRoState : HomeViewState(R.string.home_title_motivation, R.menu.menu_delete_mode)
    object PhotosState : HomeViewState(R.string.home_title_photos)
    object ProfileState : HomeViewState(R.string.home_title_profile)
    object ProgressState : HomeViewState(R.string.details_progress_title)
    object RegisterAnonymousState : HomeViewState(R.string.profile_create_an_account)
    object MeasureTypeSelectState : HomeViewState(R.string.details_measure_type)
    object QuestionSelectState : HomeViewState(R.string.select_question_title, R.menu.menu_delete_mode)
    object StepsState : HomeViewState(R.string.details_steps_title, R.menu.menu_delete_mode)
}
