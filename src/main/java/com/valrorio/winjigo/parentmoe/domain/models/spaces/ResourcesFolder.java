/*
 * A folder's id and name, Serializable so it can travel as an Intent extra.
 */
package com.valrorio.winjigo.parentmoe.domain.models.spaces;

import java.io.Serializable;

public class ResourcesFolder implements Serializable
{
    public String folderId;
    public String folderName;
}
