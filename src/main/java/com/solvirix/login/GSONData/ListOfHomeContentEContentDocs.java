/*
 * Holds one document entry as six strings, filled by Gson from JSON keys spelled exactly like the
 * field names.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfHomeContentEContentDocs
{
@Expose
private String FileDescription = null;
@Expose
private String DocumentId = null;
/**
 * CrDate is kept as raw text, so any date parsing or ordering is left to the caller, and a missing
 * key leaves it null.
 */
@Expose
private String CrDate = null;
@Expose
private String Extension = null;
@Expose
private String SubjectShortName = null;
/**
 * DocumentType is free text, and this class enforces no set of allowed values.
 */
@Expose
private String DocumentType = null;

public String getFileDescription() { return FileDescription; }

public void setFileDescription(String fileDescription) { FileDescription = fileDescription; }

public String getDocumentId() { return DocumentId; }

public void setDocumentId(String documentId) { DocumentId = documentId; }

public String getCrDate() { return CrDate; }

public void setCrDate(String crDate) { CrDate = crDate; }

public String getExtension() { return Extension; }

public void setExtension(String extension) { Extension = extension; }

public String getSubjectShortName() { return SubjectShortName; }

public void setSubjectShortName(String subjectShortName) { SubjectShortName = subjectShortName; }

public String getDocumentType() { return DocumentType; }

public void setDocumentType(String documentType) { DocumentType = documentType; }
}
