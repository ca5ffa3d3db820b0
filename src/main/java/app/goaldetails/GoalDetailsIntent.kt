/*
 * Closed set of user actions the details screen can emit; each is a singleton object with no
 * payload, so a value says only which action happened, never which goal or what data.
 */
package app.goaldetails

sealed class GoalDetailsIntent {
    object Rename : GoalDetailsIntent()
    object SelectMeasureType : GoalDetailsIntent()
    object ChangeTargetValue : GoalDetailsIntent()
    object UpdateProgress : GoalDetailsIntent()
    object AddPhoto : GoalDetailsIntent()
    object EnterFinishDate : GoalDetailsIntent()
    object OpenProgressDetails : GoalDetailsIntent()
    object UpdateCurrentValue : GoalDetailsIntent()
    object OpenSteps : GoalDetailsIntent()
    object OpenDiary : GoalDetailsIntent()
    object OpenMotivationQuestions : GoalDetailsIntent()
}
