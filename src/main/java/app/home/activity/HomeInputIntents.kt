/*
 * Holds hot input streams for the home screen; HomeViewModel maps each currentFragment emission
 * into a view state.
 */
package app.home.activity

import app.base.InputIntents
import eu.lordarix.goalsmvi.model.CurrentFragmentData
import io.reactivex.subjects.PublishSubject

class HomeInputIntents : InputIntents {

    val currentFragment: PublishSubject<CurrentFragmentData> = PublishSubject.create()
    val intSubject: PublishSubject<Int> = PublishSubject.create()

}
