/*
 * Holds the list of font entries parsed into fontResult.
 */
package com.evdeto.maoer.remotefont;

import java.util.List;

public class FontBean
{
    public List<FontSelect> fontResult;

}
