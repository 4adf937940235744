package app.locator

/**
 * The service [Services.getImpl] looks up in [ServiceLocator]. Nothing calls a member of it and
 * no implementation in the tree names it, so the lookup fails as the code says ("Need impl").
 */
interface CallTimeUpdate
