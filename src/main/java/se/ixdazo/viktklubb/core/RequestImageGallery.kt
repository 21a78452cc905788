/*
 * Requests an image gallery for the given URLs, passed as a String array.
 */
package se.ixdazo.viktklubb.core

class RequestImageGallery(val urls: Array<String>)
