/*
 * Event wrapping a Gratification; GratificationViewModel sends it to request a gratification
 * popup.
 */
package se.ixdazo.viktklubb.features.gratification

import se.ixdazo.viktklubb.model.Gratification

class GratificationPopupRequested(val gratification: Gratification)
