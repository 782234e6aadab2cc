/*
 * Abstract base whose subclasses supply every DomainContract member.
 */
package com.melrelio.domain.di

abstract class DomainComponent : DomainContract
