package app.railway.genderpicker

import java.io.Serializable
import ru.zenvinex.core.main.model.SegmentId

/**
 * Аргументы, передаваемые во фрагмент сегмента при его создании.
 */
class SegmentArgs(val segmentId: SegmentId) : Serializable
