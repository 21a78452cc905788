package se.ixdazo.viktklubb.core

/** Event sent when a link to a PDF is clicked. */
class PdfUrlClicked(val url: String)
