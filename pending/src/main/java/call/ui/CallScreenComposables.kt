package call.ui

/**
 * Top-level value, so CallScreenContent is wrapped once and every use shares that instance.
 */
val callScreenLambda = f1.a_2(
    CallScreenContent,
    285868531,
    false
)
