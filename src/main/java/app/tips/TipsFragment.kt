package app.tips

/**
 * The tips dialog the router can open (its route passes no arguments; ArgumentInjector only
 * matches it). Its first-commit body is lost: a plain dialog over its Hilt base.
 */
class TipsFragment : InjectableFragment()
