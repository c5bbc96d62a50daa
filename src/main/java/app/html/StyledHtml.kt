/*
 * Wraps a fragment as the body of an HTML page with inline styles for links, fonts and a black,
 * margin-free body.
 */
package app.html

fun wrap(input: String?): String {
    // Null input returns an empty string; other input is inserted verbatim, unescaped.
    return input?.let {
        """<html>
                    <head>
                        <style type="text/css">
                            a {
                                color: #3ca9f6;
                                text-decoration: none;
                            }
                            font {
                                font-weight: normal;
                            }
                         </style>
                    </head>
                    <body style="color:#000000; padding: 0px; margin: 0px; font-weight: normal;">
                        $input
                    </body>
                </html>"""
    }.orEmpty()
}
