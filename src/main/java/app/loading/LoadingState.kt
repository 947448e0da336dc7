/*
 * Names the three stages a loading indicator can be in.
 */
package app.loading

enum class LoadingState {
    LOADING_INIT,
    LOADING_WAIT,
    LOADING_DISMISS
}
