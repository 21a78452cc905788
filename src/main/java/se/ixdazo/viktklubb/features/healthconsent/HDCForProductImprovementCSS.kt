package se.ixdazo.viktklubb.features.healthconsent

/**
 * Instances carry nothing; the templates live as compile-time constants in the companion and are
 * reached as HDCForProductImprovementCSS.REGULAR_CSS or SMALL_CSS.
 */
class HDCForProductImprovementCSS {
    companion object {
        /**
         * Larger text variant: paragraphs and bold at 15px, h5 at 17px, footer paragraphs at 12px.
         * The viewport meta fixes the scale at 1.0 and turns off user zoom, so pixel sizes render
         * as given. Both Poppins faces share one family name, and the second is registered with
         * bold weight, so b elements pick the semibold file. A figure clips its image to rounded
         * corners with overflow hidden, and because it is position relative, the caption sits
         * absolutely in its bottom-right corner. The transparent body background lets the host
         * view show through.
         */
        const val REGULAR_CSS = """
<html>
    <head>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    </head>
    <style type="text/css">
    @font-face {
        font-family: "Poppins";
        src:url('file:///android_res/font/poppins_ttf.ttf');
    }

    @font-face {
        font-family: "Poppins";
        src:url('file:///android_res/font/poppins_semibold_ttf.ttf');
        font-weight: bold;
    }

    @font-face {
        font-family: "Hurme";
        src:url('file:///android_res/font/hurmegeometricsans4_bold.ttf');
    }

    body {
        font-family: Poppins;
        margin-left: 24px;
        margin-right: 24px;
        background-color: transparent;
    }

    footer {
        text-align: center;
        margin-bottom: 16px;
        margin-top: 16px;
    }
    
    footer p {
        font-family: Poppins;
        font-size: 12px;
    }
    
    footer img {
        width: 96px;
        margin-top: 8px;
    }
    
    figure {
        margin: 0;
        position: relative;
        border-radius: 20px;
        overflow: hidden;
    }
    
    figure img {
        max-width: 100%%;
        display: block;
    }

    figcaption {
        position: absolute;
        right: 16px;
        bottom: 16px;
        background-color: white;
        border-radius: 8px;
        font-family: Poppins;
        font-size: 13px;
        padding: 1px 8px;
    }

    a {
        color: inherit;
        text-decoration: none;
        background-color: transparent;
    }

    p {
        font-family: Poppins;
        font-weight: normal;
        font-size: 15px;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 4px;
        padding-bottom: 4px;
    }

    b {
        font-family: Poppins;
        font-weight: bold;
        font-size: 15px;
        margin-block-start: 0px;
        margin-block-end: 0px;
    }

    h3 {
        font-family: Hurme;
        font-size: 25px;
        font-weight: normal;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 16px;
        padding-bottom: 4px;
    }

    h5 {
        font-family: Hurme;
        font-size: 17px;
        font-weight: normal;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 12px;
        padding-bottom: 0px;
    }
    </style>
    <body>%s</body>
</html>
        """

        /**
         * Compact variant with the same rules as REGULAR_CSS except sizes: paragraphs and bold
         * drop to 13px and h5 to 15px, while footer paragraphs rise from 12px to 13px, matching
         * the body text. Any literal percent sign added to either template must be written as %%,
         * or String.format will treat it as a format specifier.
         */
        const val SMALL_CSS = """
<html>
    <head>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    </head>
    <style type="text/css">
    @font-face {
        font-family: "Poppins";
        src:url('file:///android_res/font/poppins_ttf.ttf');
    }

    @font-face {
        font-family: "Poppins";
        src:url('file:///android_res/font/poppins_semibold_ttf.ttf');
        font-weight: bold;
    }

    @font-face {
        font-family: "Hurme";
        src:url('file:///android_res/font/hurmegeometricsans4_bold.ttf');
    }

    body {
        font-family: Poppins;
        margin-left: 24px;
        margin-right: 24px;
        background-color: transparent;
    }

    footer {
        text-align: center;
        margin-bottom: 16px;
        margin-top: 16px;
    }
    
    footer p {
        font-family: Poppins;
        font-size: 13px;
    }
    
    footer img {
        width: 96px;
        margin-top: 8px;
    }
    
    figure {
        margin: 0;
        position: relative;
        border-radius: 20px;
        overflow: hidden;
    }
    
    figure img {
        max-width: 100%%;
        display: block;
    }

    figcaption {
        position: absolute;
        right: 16px;
        bottom: 16px;
        background-color: white;
        border-radius: 8px;
        font-family: Poppins;
        font-size: 13px;
        padding: 1px 8px;
    }

    a {
        color: inherit;
        text-decoration: none;
        background-color: transparent;
    }

    p {
        font-family: Poppins;
        font-weight: normal;
        font-size: 13px;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 4px;
        padding-bottom: 4px;
    }

    b {
        font-family: Poppins;
        font-weight: bold;
        font-size: 13px;
        margin-block-start: 0px;
        margin-block-end: 0px;
    }

    h3 {
        font-family: Hurme;
        font-size: 25px;
        font-weight: normal;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 16px;
        padding-bottom: 4px;
    }

    h5 {
        font-family: Hurme;
        font-size: 15px;
        font-weight: normal;
        margin-block-start: 0px;
        margin-block-end: 0px;
        padding-top: 12px;
        padding-bottom: 0px;
    }
    </style>
    <body>%s</body>
</html>
        """
    }
}
