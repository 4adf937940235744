/*
 * Empty no-argument action; it is the default of noOpAction2State, which commonTipsMessageLambda
 * reads.
 */
package chat.message.ui

internal val NoOpAction2: () -> Unit = {}
