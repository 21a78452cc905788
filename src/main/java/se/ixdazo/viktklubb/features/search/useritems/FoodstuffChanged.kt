package se.ixdazo.viktklubb.features.search.useritems

import se.ixdazo.viktklubb.model.Foodstuff

/**
 * The foodstuff creator's answer, passed to the user's foodstuffs list: a foodstuff was created,
 * edited or deleted.
 */
class FoodstuffCreated(val foodstuff: Foodstuff)

class FoodstuffUpdated(val foodstuff: Foodstuff)

class FoodstuffDeleted(val foodstuff: Foodstuff)
