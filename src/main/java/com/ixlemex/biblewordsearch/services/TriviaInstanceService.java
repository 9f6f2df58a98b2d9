/*
 * Declares a Firebase messaging service subclass that adds no behaviour beyond what it inherits.
 */
package com.ixlemex.biblewordsearch.services;

import com.google.firebase.messaging.FirebaseMessagingService;

public class TriviaInstanceService extends FirebaseMessagingService {

}
