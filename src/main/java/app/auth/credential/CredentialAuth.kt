package app.auth.credential

/** One login channel's sign-in, driven by the login screen's lifecycle. */
interface CredentialAuth {
    fun onStart()

    fun onResume() {}

    fun startGoogleSignIn()

    fun onStop()

    fun onActivityResult(requestCode: Int, resultCode: Int)

    fun onNewIntent() {}

    fun onDestroy()
}
