// Stand-in for Firebase Realtime Database's DatabaseException (com.google.firebase:firebase-database);
// no registry this project reaches serves that library.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
