/*
 * Adapts the AndroidSVG parser to Glide as a decoder that turns an input stream into an SVG
 * resource.
 */
package com.melrelio.android.shared.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

object SvgDecoder : ResourceDecoder<InputStream, SVG> {

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        return try {
            val svg = SVG.getFromInputStream(source)
            SimpleResource(svg)
        } catch (e: SVGParseException) {
            // Parse errors are rethrown as IOException, the one exception type this decode method
            // declares.
            throw IOException("Cannot load SVG from stream", e)
        }
    }

    /**
     * Claims every stream, so a non-SVG input is only detected when parsing fails.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true
}
