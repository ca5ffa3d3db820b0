/*
 * Turns current-fragment notifications from HomeInputIntents into HomeViewState values for the
 * home activity. At construction, the view model hands the mapped stream to emitAsViewState and
 * puts Goals first, before any fragment is reported. FragmentToStateMapper chooses a state from
 * the fragment id. For the form and select destinations, it also uses the parcelable stored under
 * "fields" or "items" in the fragment's arguments. Unknown ids and missing arguments throw
 * IllegalStateException.
 */
package app.home.activity

import app.base.BaseViewModel
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.CurrentFragmentData
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import io.reactivex.functions.Function

class HomeViewModel : BaseViewModel<HomeViewState, HomeInputIntents>() {

    /**
     * Created once per view model; new states appear only after fragment changes are pushed into
     * its currentFragment subject.
     */
    override val intents = HomeInputIntents()

    init {
        emitAsViewState(
            intents
                .currentFragment
                .map(FragmentToStateMapper)
                .startWith(HomeViewState.Goals)
        )
    }

    /**
     * Stateless singleton, so one instance serves every mapping call.
     */
    object FragmentToStateMapper : Function<CurrentFragmentData, HomeViewState> {

        override fun apply(currentFragmentData: CurrentFragmentData) =
            when (currentFragmentData.fragmentId) {
                // Most destinations map directly from the fragment id to a fixed state and never
                // read the arguments.
                R.id.allStepsFragment -> HomeViewState.AllStepsState
                R.id.diaryFragment -> HomeViewState.DiaryState
                R.id.formFragment -> {
                    // One form destination id serves many forms, so the FormFieldsArguments
                    // subtype under "fields" chooses the state; for example, EditName and
                    // EnterName both give NameFormState.
                    when (currentFragmentData.arguments?.getParcelable<FormFieldsArguments>("fields")) {
                        is FormFieldsArguments.EnterName -> HomeViewState.NameFormState
                        is FormFieldsArguments.EditName -> HomeViewState.NameFormState
                        is FormFieldsArguments.EnterFinishDate -> HomeViewState.FinishDateFormState
                        is FormFieldsArguments.EnterMeasureValues -> HomeViewState.MeasureValuesFormState
                        is FormFieldsArguments.UpdateProgress -> HomeViewState.UpdateProgressState
                        is FormFieldsArguments.UpdateCurrentValue -> HomeViewState.UpdateCurrentValueState
                        is FormFieldsArguments.AddStep -> HomeViewState.AddStepState
                        is FormFieldsArguments.EditStep -> HomeViewState.EditStepState
                        is FormFieldsArguments.AddDiaryEntry -> HomeViewState.AddDiaryEntryState
                        is FormFieldsArguments.EditDiaryEntry -> HomeViewState.EditDiaryEntryState
                        is FormFieldsArguments.AddCustomQuestion -> HomeViewState.AddCustomQuestionState
                        is FormFieldsArguments.AnswerQuestion -> HomeViewState.AnswerQuestionState
                        is FormFieldsArguments.EditAnswer -> HomeViewState.EditAnswerState
                        is FormFieldsArguments.EditTargetValue -> HomeViewState.EditTargetValueState
                        is FormFieldsArguments.EditProfileName -> HomeViewState.EditProfileNameState
                        is FormFieldsArguments.EditProfileMission -> HomeViewState.EditProfileNameState
                        is FormFieldsArguments.EditProfileValues -> HomeViewState.EditProfileValuesState
                        // A throw inside the Rx map ends the mapped stream with this error,
                        // whether the arguments Bundle or its "fields" entry is missing.
                        null -> throw IllegalStateException("FormFieldsArguments can't be null for FormFragment")
                    }
                }
                R.id.goalDetailsFragment -> HomeViewState.GoalDetailsState
                R.id.goalsFragment -> HomeViewState.Goals
                R.id.rensaRoFragment -> HomeViewState.RensaRoState
                R.id.photosFragment -> HomeViewState.PhotosState
                R.id.profileFragment -> HomeViewState.ProfileState
                R.id.progressFragment -> HomeViewState.ProgressState
                R.id.registerAnonymousFragment -> HomeViewState.RegisterAnonymousState
                R.id.selectFragment -> {
                    // The select destination works the same way and takes its state from the
                    // SelectItemArguments subtype under "items".
                    when (currentFragmentData.arguments?.getParcelable<SelectItemArguments>("items")) {
                        is SelectItemArguments.MeasureType -> HomeViewState.MeasureTypeSelectState
                        is SelectItemArguments.Question -> HomeViewState.QuestionSelectState
                        // Missing "items" arguments end the stream just as missing form arguments
                        // do.
                        null -> throw IllegalStateException("SelectItemArguments can't be null for FormFragment")
                    }
                }
                R.id.stepsFragment -> HomeViewState.StepsState
                else -> throw IllegalStateException("Illegal fragment")
            }
        }
}
