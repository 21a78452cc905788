/*
 * Wraps one tutorial hint feature value, which must be given at construction.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.utils.TutorialHint

class ShowTutorialHint(val feature: TutorialHint.TutorialHintFeature)
