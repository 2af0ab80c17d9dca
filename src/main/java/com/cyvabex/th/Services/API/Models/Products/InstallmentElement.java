/*
 * Declares no fields or methods, so it carries no data beyond its type.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class InstallmentElement implements Serializable {
}
