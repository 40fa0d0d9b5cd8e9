/*
 * Declares no fields or methods, so it carries no data.
 */
package com.lorrator.sihantaias.model.MyCourseModel.StudyMaterial;

public class StudyMaterialModel {
}
