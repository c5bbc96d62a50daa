/*
 * Wraps a fragment in an HTML page that links a local stylesheet and loads jQuery, placing the
 * fragment inside a padded div.
 */
package app.html

class ScriptHtmlWrapper : StringConverter {

    /**
     * Null input skips the template and returns an empty string.
     */
    override fun convert(input: String?) = input?.let {
        """<html>
                    <head>
                        <link href="kpblt.css" type="text/css" rel="stylesheet"/>
                        <script src="https://code.jquery.com/jquery-2.2.3.min.js" rel="stylesheet" type="text/javascript"></script>
                    </head>
                    <body>
                        <div style="padding: 16px">
                            $input
                        </div>
                    </body>
                </html>"""
    }.orEmpty()
}
