/*
 * Names the steps of the ride evaluation flow; the punctuality step's listener moves to COURTESY.
 */
package evaluation2;

public enum EvaluationStep
{
    RIDE_DONE_WITH,
    DID_NOT_CARPOOL,
    PUNCTUALITY,
    PUNCTUALITY_DETAIL,
    COURTESY
}
