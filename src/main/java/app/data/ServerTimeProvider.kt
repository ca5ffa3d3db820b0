/*
 * Estimates server time by adding the Realtime Database clock offset, in milliseconds, to the
 * local clock. A listener registered at construction keeps the offset up to date.
 */
package app.data

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.Timestamp
import org.joda.time.DateTime

class ServerTimeProvider(firebaseDatabase: FirebaseDatabase) {

	private var serverTimeOffset = 0.0

	init {
		val offsetRef = firebaseDatabase.getReference(".info/serverTimeOffset")
		offsetRef.addValueEventListener(object : ValueEventListener {

			override fun onDataChange(dataSnapshot: DataSnapshot) {
				// Until the first update arrives, or when the value is absent, the offset is 0 and
				// local time is returned unchanged.
				serverTimeOffset = dataSnapshot.getValue(Double::class.java) ?: 0.0
			}

			override fun onCancelled(error: DatabaseError) {
			}
		})
	}

	fun getCurrentTime() = DateTime().plus(serverTimeOffset.toLong())

	fun getServerTimestamp() = Timestamp(getCurrentTime().toDate())
}
