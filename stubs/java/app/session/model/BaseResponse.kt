// Stand-in for the session-recording SDK's base of its server responses (its library can't be
// had): the "ok" flag that the responses in this tree set.
package app.session.model

open class BaseResponse {
    var ok: Boolean = false
}
