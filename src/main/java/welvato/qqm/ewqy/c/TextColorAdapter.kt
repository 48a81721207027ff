/* The text sticker's colour swatches: the same swatches as the brush's. */
package welvato.qqm.ewqy.c

class TextColorAdapter : PaintColorAdapter()
