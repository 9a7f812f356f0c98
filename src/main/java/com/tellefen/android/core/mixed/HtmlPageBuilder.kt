package com.tellefen.android.core.mixed

import com.tellefen.android.core.extensions.formatColorHex

class HtmlPageBuilder {
    var isDarkTheme: Boolean = false

    /**
     * These are colour ints of which only the low 24 bits are used, so the default 0 renders as
     * "#000000".
     */
    var textColor = 0

    var backgroundColor = 0

    var body: String = ""

    /**
     * The sets drop duplicate URLs and keep insertion order. Each URL becomes a link or a deferred
     * script tag placed after the fixed assets, so these sheets come later in the cascade.
     */
    val stylesheets = mutableSetOf<String>()

    val scripts = mutableSetOf<String>()

    /**
     * Goes verbatim at the end of head, just as body goes inside the body element, with no
     * escaping.
     */
    var extraHead = ""

    override fun toString(): String {
        val mode = if (isDarkTheme) """ dark="true" """ else ""
        val styleTags = stylesheets.joinToString("\n") { """<link rel="stylesheet" type="text/css" href="$it">""" }
        val scriptTags = scripts.joinToString("\n") { """<script type="text/javascript" src="$it" defer></script>""" }

        val textColor = textColor.formatColorHex()
        val backgroundColor = backgroundColor.formatColorHex()

        // In this raw string, ${'$'} emits a literal dollar sign, because a dollar followed by a
        // brace or a name would start a Kotlin template; a lone '$' before a quote stays literal.
        return """
        <!DOCTYPE html>
        <html $mode lang='en-US'>
        <head>
        <meta charset="utf-8">
        <meta http-equiv="content-type" content="text/html; charset=utf-8" />
        <meta name="viewport" content="width=device-width, initial-scale=1" />
        <title>DAY NIGHT THEME</title>
        <link rel="stylesheet" type="text/css" href="file:///android_asset/css/androidstudio.css">
        <link rel="stylesheet" type="text/css" href="file:///android_asset/css/material.icon.css">
        <link rel="stylesheet" type="text/css" href="file:///android_asset/katex/katex.min.css">
        <link rel="stylesheet" type="text/css" href="file:///android_asset/css/main.css">
        $styleTags
        <script type="text/javascript">
          window.text_color = "$textColor";
          window.background_color = "$backgroundColor";
        </script>
        <script type="text/javascript" src="file:///android_asset/highlight.js" defer onload="hljs.initHighlightingOnLoad()"></script>
        $scriptTags
       <script type="text/javascript">
        window.MathJax = {
            options: {
                enableMenu: false,
                ignoreHtmlClass: 'tex2jax_ignore',
                processHtmlClass: 'tex2jax_process'
            },
            tex: {
                inlineMath: [['$','$'], ['${'$'}${'$'}','${'$'}${'$'}'], ['\\\\(','\\\\)']],
                displayMath: [['${'$'}${'$'}${'$'}','${'$'}${'$'}${'$'}'], ['\\\\(','\\\\)']],
                autoload: {
                    color: [],
                    colorv2: ['color']
                },
                packages: {'[+]': ['noerrors']}
            },
            loader: {
                load: ['ui/lazy', 'input/asciimath', '[tex]/noerrors']
            },
            svg: { mtextInheritFont: true, minScale: 1 }
        };
    </script>
        <script type="text/javascript" src="file:///android_asset/mathjax/tex-mml-svg.js" defer></script>
        <style type="text/css">
          *, :after, :before {
            box-sizing: inherit;
          }
          body {
            padding: 0;
            margin: 0;
            -webkit-user-select: none;
            -moz-user-select: none;
            -ms-user-select: none;
            user-select: none;
            line-height: 1.8em;
            color: $textColor;
            background-color: $backgroundColor;
          }
        </style>
        $extraHead
        </head>
        <body>
          $body
        </body>
        </html>
    """
    }
}
