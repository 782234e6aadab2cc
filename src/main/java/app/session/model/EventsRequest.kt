/*
 * Data holder that wraps a mutable, reassignable list of Event2 events.
 */
package app.session.model

import app.tracking.event.model.Event2

internal data class EventsRequest(var events: ArrayList<Event2>)
